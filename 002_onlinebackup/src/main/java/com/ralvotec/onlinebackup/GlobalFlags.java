package com.ralvotec.onlinebackup;

class GlobalFlags { } // PLACEHOLDER
