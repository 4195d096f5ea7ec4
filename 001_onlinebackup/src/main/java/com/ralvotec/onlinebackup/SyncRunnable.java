package com.ralvotec.onlinebackup;

class SyncRunnable { } // PLACEHOLDER
