package com.ralvotec.onlinebackup;

class InputKeyListener { } // PLACEHOLDER
