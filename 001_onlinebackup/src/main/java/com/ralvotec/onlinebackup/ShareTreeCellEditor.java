package com.ralvotec.onlinebackup;

class ShareTreeCellEditor { } // PLACEHOLDER
