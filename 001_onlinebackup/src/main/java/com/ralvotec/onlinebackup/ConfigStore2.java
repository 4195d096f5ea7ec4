package com.ralvotec.onlinebackup;

class ConfigStore2 { } // PLACEHOLDER
