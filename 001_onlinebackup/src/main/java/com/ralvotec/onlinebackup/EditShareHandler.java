package com.ralvotec.onlinebackup;

class EditShareHandler { } // PLACEHOLDER
