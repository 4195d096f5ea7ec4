package com.ralvotec.onlinebackup;

class ChangeType { } // PLACEHOLDER
