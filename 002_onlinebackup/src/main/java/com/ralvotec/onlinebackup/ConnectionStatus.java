package com.ralvotec.onlinebackup;

class ConnectionStatus { } // PLACEHOLDER
