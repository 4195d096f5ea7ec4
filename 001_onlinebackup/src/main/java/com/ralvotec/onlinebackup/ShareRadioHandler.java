package com.ralvotec.onlinebackup;

class ShareRadioHandler { } // PLACEHOLDER
