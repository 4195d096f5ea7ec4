package com.ralvotec.onlinebackup;

class BackupRecordListener { } // PLACEHOLDER
