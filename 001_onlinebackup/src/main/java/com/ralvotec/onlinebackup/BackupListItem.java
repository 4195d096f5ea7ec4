package com.ralvotec.onlinebackup;

class BackupListItem { } // PLACEHOLDER
