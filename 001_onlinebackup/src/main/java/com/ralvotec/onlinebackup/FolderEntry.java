package com.ralvotec.onlinebackup;

class FolderEntry { } // PLACEHOLDER
