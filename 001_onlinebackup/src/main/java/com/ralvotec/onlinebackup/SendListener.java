package com.ralvotec.onlinebackup;

class SendListener { } // PLACEHOLDER
