package com.ralvotec.onlinebackup;

class StateListener { } // PLACEHOLDER
