package com.ralvotec.onlinebackup;

class NewShareHandler { } // PLACEHOLDER
