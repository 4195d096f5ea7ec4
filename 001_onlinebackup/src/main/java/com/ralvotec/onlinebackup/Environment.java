package com.ralvotec.onlinebackup;

class Environment { } // PLACEHOLDER
