package com.ralvotec.onlinebackup;

class BackupRequest { } // PLACEHOLDER
