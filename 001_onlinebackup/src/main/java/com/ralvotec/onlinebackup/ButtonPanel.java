package com.ralvotec.onlinebackup;

class ButtonPanel { } // PLACEHOLDER
