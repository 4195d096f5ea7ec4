package com.ralvotec.onlinebackup;

class BackupRecordEvent { } // PLACEHOLDER
