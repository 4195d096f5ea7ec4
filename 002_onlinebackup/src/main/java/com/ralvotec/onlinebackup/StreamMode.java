package com.ralvotec.onlinebackup;

class StreamMode { } // PLACEHOLDER
