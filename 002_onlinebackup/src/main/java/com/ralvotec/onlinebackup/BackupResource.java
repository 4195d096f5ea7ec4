package com.ralvotec.onlinebackup;

class BackupResource { } // PLACEHOLDER
