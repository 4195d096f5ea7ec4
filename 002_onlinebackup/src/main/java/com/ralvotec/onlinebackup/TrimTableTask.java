package com.ralvotec.onlinebackup;

class TrimTableTask { } // PLACEHOLDER
