package com.ralvotec.onlinebackup;

class ServerPanel { } // PLACEHOLDER
