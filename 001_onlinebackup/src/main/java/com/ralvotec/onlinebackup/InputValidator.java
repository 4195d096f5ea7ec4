package com.ralvotec.onlinebackup;

class InputValidator { } // PLACEHOLDER
