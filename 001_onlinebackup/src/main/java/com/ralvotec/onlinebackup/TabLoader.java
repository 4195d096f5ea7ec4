package com.ralvotec.onlinebackup;

class TabLoader { } // PLACEHOLDER
