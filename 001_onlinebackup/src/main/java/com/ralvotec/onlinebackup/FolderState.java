package com.ralvotec.onlinebackup;

class FolderState { } // PLACEHOLDER
