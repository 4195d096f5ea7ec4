package com.ralvotec.onlinebackup;

class BackupItem2 { } // PLACEHOLDER
