package com.ralvotec.onlinebackup;

class PathSplitter { } // PLACEHOLDER
