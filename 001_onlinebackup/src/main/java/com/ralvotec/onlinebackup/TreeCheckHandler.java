package com.ralvotec.onlinebackup;

class TreeCheckHandler { } // PLACEHOLDER
