package com.ralvotec.onlinebackup;

class RefreshTask { } // PLACEHOLDER
