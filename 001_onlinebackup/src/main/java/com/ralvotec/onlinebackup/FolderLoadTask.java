package com.ralvotec.onlinebackup;

class FolderLoadTask { } // PLACEHOLDER
