package com.ralvotec.onlinebackup;

class BackupFileReader { } // PLACEHOLDER
