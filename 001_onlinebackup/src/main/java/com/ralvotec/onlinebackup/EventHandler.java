package com.ralvotec.onlinebackup;

interface EventHandler { } // PLACEHOLDER
