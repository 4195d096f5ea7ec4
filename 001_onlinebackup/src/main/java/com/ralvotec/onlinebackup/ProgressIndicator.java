package com.ralvotec.onlinebackup;

class ProgressIndicator { } // PLACEHOLDER
