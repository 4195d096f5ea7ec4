package com.ralvotec.onlinebackup;

class LayoutHolder { } // PLACEHOLDER
