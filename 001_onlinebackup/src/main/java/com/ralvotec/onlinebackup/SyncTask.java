package com.ralvotec.onlinebackup;

class SyncTask { } // PLACEHOLDER
