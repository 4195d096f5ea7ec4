package com.ralvotec.onlinebackup;

class IconButton { } // PLACEHOLDER
