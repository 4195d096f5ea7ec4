package com.ralvotec.onlinebackup;

class ServerConfig { } // PLACEHOLDER
