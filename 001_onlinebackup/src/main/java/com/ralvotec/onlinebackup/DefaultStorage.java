package com.ralvotec.onlinebackup;

class DefaultStorage { } // PLACEHOLDER
