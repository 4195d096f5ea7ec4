package com.ralvotec.onlinebackup;

class FileUtil { } // PLACEHOLDER
