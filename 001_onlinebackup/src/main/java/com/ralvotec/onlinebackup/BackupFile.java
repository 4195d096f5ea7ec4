package com.ralvotec.onlinebackup;

class BackupFile { } // PLACEHOLDER
