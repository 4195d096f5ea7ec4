package com.ralvotec.onlinebackup;

class DebugFlags { } // PLACEHOLDER
