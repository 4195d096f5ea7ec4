package com.ralvotec.onlinebackup;

class ConnectionTask { } // PLACEHOLDER
