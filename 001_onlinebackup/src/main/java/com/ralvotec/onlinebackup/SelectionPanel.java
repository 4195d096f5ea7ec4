package com.ralvotec.onlinebackup;

class SelectionPanel { } // PLACEHOLDER
