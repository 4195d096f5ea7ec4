package com.ralvotec.onlinebackup;

class ListView { } // PLACEHOLDER
