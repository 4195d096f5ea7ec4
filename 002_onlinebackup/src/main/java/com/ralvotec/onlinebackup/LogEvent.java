package com.ralvotec.onlinebackup;

class LogEvent { } // PLACEHOLDER
