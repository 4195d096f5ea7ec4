package com.ralvotec.onlinebackup;

class BackToTreeHandler { } // PLACEHOLDER
