package com.ralvotec.onlinebackup;

class FolderTreeNode { } // PLACEHOLDER
