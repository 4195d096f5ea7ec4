package com.ralvotec.onlinebackup;

class SyncDoneListener { } // PLACEHOLDER
