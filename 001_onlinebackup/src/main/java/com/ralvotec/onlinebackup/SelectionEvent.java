package com.ralvotec.onlinebackup;

class SelectionEvent { } // PLACEHOLDER
