package com.ralvotec.onlinebackup;

class ProtectionRegistry { } // PLACEHOLDER
