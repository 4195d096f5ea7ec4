package com.ralvotec.onlinebackup;

class HelpIconMouseHandler { } // PLACEHOLDER
