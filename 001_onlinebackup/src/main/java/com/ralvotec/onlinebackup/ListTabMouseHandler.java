package com.ralvotec.onlinebackup;

class ListTabMouseHandler { } // PLACEHOLDER
