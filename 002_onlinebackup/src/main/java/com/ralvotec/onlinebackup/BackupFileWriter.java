package com.ralvotec.onlinebackup;

class BackupFileWriter { } // PLACEHOLDER
