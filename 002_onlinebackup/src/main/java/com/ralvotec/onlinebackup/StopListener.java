package com.ralvotec.onlinebackup;

class StopListener { } // PLACEHOLDER
