package com.ralvotec.onlinebackup;

class ProgressEvent { } // PLACEHOLDER
