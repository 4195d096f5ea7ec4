package com.ralvotec.onlinebackup;

class ShareStatusNotifier { } // PLACEHOLDER
