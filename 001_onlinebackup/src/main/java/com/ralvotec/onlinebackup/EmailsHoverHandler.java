package com.ralvotec.onlinebackup;

class EmailsHoverHandler { } // PLACEHOLDER
