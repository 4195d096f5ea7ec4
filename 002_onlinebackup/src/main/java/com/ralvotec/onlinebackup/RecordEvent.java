package com.ralvotec.onlinebackup;

class RecordEvent { } // PLACEHOLDER
