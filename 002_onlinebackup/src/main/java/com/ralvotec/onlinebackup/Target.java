package com.ralvotec.onlinebackup;

class Target { } // PLACEHOLDER
