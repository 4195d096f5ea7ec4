package com.ralvotec.onlinebackup;

class RepaintableIcon { } // PLACEHOLDER
