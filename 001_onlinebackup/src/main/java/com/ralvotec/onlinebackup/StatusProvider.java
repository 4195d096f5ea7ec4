package com.ralvotec.onlinebackup;

class StatusProvider { } // PLACEHOLDER
