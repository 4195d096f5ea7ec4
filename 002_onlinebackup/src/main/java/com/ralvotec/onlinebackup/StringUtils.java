package com.ralvotec.onlinebackup;

class StringUtils { } // PLACEHOLDER
