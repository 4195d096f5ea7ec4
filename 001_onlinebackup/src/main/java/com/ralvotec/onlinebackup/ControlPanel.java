package com.ralvotec.onlinebackup;

class ControlPanel { } // PLACEHOLDER
