package com.ralvotec.onlinebackup;

class RetryListener { } // PLACEHOLDER
