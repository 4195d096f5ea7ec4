package com.ralvotec.onlinebackup;

class ClickPanel { } // PLACEHOLDER
