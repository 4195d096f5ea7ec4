package com.ralvotec.onlinebackup;

class FolderTreeModel { } // PLACEHOLDER
