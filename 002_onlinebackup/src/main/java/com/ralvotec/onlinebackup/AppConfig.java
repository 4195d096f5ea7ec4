package com.ralvotec.onlinebackup;

class AppConfig { } // PLACEHOLDER
