package com.ralvotec.onlinebackup;

class ShareRecord { } // PLACEHOLDER
