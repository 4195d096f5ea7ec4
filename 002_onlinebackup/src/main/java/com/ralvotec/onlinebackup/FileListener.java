package com.ralvotec.onlinebackup;

class FileListener { } // PLACEHOLDER
