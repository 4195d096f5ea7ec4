package com.ralvotec.onlinebackup;

class BackupEntry { } // PLACEHOLDER
