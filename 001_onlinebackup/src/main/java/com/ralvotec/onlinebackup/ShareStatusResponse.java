package com.ralvotec.onlinebackup;

class ShareStatusResponse { } // PLACEHOLDER
