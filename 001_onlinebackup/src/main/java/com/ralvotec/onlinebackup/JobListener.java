package com.ralvotec.onlinebackup;

interface JobListener { } // PLACEHOLDER
