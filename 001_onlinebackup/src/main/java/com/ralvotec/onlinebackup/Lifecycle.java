package com.ralvotec.onlinebackup;

class Lifecycle { } // PLACEHOLDER
