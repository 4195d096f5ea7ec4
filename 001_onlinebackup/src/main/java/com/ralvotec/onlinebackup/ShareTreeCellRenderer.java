package com.ralvotec.onlinebackup;

class ShareTreeCellRenderer { } // PLACEHOLDER
