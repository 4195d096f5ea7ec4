package com.ralvotec.onlinebackup;

class ClientConfig { } // PLACEHOLDER
