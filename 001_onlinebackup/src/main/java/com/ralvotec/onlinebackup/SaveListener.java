package com.ralvotec.onlinebackup;

class SaveListener { } // PLACEHOLDER
