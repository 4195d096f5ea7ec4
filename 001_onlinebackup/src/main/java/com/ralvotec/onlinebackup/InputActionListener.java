package com.ralvotec.onlinebackup;

class InputActionListener { } // PLACEHOLDER
