package com.ralvotec.onlinebackup;

class BaseTabbedWindow { } // PLACEHOLDER
