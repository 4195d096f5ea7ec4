package com.ralvotec.onlinebackup;

class BackupJob { } // PLACEHOLDER
