package com.ralvotec.onlinebackup;

class StatusDisplay { } // PLACEHOLDER
