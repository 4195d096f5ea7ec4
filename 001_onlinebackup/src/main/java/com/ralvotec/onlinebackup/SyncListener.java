package com.ralvotec.onlinebackup;

class SyncListener { } // PLACEHOLDER
