package com.ralvotec.onlinebackup;

class ShareService { } // PLACEHOLDER
