package com.ralvotec.onlinebackup;

class FinishListener { } // PLACEHOLDER
