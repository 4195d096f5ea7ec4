package com.ralvotec.onlinebackup;

class ItemFactory { } // PLACEHOLDER
