package com.ralvotec.onlinebackup;

class MessageListener { } // PLACEHOLDER
