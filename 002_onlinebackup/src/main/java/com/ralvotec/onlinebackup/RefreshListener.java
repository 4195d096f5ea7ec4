package com.ralvotec.onlinebackup;

class RefreshListener { } // PLACEHOLDER
