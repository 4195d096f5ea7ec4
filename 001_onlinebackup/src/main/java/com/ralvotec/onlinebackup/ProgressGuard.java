package com.ralvotec.onlinebackup;

class ProgressGuard { } // PLACEHOLDER
