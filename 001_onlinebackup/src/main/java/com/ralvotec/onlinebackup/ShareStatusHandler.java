package com.ralvotec.onlinebackup;

class ShareStatusHandler { } // PLACEHOLDER
