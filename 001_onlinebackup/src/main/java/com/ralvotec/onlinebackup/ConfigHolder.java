package com.ralvotec.onlinebackup;

class ConfigHolder { } // PLACEHOLDER
