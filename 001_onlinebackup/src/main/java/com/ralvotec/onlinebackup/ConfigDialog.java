package com.ralvotec.onlinebackup;

class ConfigDialog { } // PLACEHOLDER
