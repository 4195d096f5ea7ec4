package com.ralvotec.onlinebackup;

class TreeRenderer { } // PLACEHOLDER
