package com.ralvotec.onlinebackup;

class BackupStream { } // PLACEHOLDER
