package com.ralvotec.onlinebackup;

class BackupFrame { } // PLACEHOLDER
