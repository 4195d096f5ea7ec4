package com.ralvotec.onlinebackup;

class DefaultScheduler { } // PLACEHOLDER
