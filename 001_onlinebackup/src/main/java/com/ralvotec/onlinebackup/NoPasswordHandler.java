package com.ralvotec.onlinebackup;

class NoPasswordHandler { } // PLACEHOLDER
