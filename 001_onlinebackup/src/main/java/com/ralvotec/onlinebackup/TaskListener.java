package com.ralvotec.onlinebackup;

interface TaskListener { } // PLACEHOLDER
