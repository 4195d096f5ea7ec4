package com.ralvotec.onlinebackup;

class ListTabHandler { } // PLACEHOLDER
