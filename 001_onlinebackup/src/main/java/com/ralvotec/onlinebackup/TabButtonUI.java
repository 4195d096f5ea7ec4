package com.ralvotec.onlinebackup;

class TabButtonUI { } // PLACEHOLDER
