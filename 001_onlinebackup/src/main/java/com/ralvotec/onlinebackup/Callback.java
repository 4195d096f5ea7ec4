package com.ralvotec.onlinebackup;

interface Callback { } // PLACEHOLDER
