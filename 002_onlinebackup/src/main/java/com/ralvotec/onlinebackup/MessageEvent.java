package com.ralvotec.onlinebackup;

class MessageEvent { } // PLACEHOLDER
