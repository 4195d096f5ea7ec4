package com.ralvotec.onlinebackup;

class FileIndexer { } // PLACEHOLDER
