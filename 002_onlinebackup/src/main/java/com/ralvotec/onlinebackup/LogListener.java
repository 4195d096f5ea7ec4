package com.ralvotec.onlinebackup;

class LogListener { } // PLACEHOLDER
