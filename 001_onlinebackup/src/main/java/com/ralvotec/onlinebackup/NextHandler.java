package com.ralvotec.onlinebackup;

class NextHandler { } // PLACEHOLDER
