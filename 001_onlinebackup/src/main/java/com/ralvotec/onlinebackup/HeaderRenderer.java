package com.ralvotec.onlinebackup;

class HeaderRenderer { } // PLACEHOLDER
