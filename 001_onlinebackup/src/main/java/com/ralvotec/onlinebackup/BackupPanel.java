package com.ralvotec.onlinebackup;

class BackupPanel { } // PLACEHOLDER
