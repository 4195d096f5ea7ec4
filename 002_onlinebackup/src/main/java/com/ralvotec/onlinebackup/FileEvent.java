package com.ralvotec.onlinebackup;

class FileEvent { } // PLACEHOLDER
