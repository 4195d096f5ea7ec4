package com.ralvotec.onlinebackup;

class SyncStartListener { } // PLACEHOLDER
