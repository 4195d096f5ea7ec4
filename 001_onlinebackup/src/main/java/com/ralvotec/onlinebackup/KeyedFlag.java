package com.ralvotec.onlinebackup;

class KeyedFlag { } // PLACEHOLDER
