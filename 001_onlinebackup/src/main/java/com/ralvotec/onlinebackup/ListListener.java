package com.ralvotec.onlinebackup;

interface ListListener { } // PLACEHOLDER
