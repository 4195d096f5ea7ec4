package com.ralvotec.onlinebackup;

class SelectionHandler { } // PLACEHOLDER
