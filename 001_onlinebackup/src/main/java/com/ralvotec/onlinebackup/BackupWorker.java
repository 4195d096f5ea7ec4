package com.ralvotec.onlinebackup;

class BackupWorker { } // PLACEHOLDER
