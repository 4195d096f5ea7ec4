package com.ralvotec.onlinebackup;

class ShareManager { } // PLACEHOLDER
