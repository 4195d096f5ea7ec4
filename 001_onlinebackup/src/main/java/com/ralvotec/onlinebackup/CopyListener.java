package com.ralvotec.onlinebackup;

class CopyListener { } // PLACEHOLDER
