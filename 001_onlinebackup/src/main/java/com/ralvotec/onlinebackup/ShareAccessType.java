package com.ralvotec.onlinebackup;

class ShareAccessType { } // PLACEHOLDER
