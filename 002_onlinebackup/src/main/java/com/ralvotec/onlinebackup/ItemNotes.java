package com.ralvotec.onlinebackup;

class ItemNotes { } // PLACEHOLDER
