package com.ralvotec.onlinebackup;

class IconHolder { } // PLACEHOLDER
