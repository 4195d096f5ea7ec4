package com.ralvotec.onlinebackup;

class SaveShareHandler { } // PLACEHOLDER
