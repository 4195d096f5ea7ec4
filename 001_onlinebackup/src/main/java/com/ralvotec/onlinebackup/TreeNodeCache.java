package com.ralvotec.onlinebackup;

class TreeNodeCache { } // PLACEHOLDER
