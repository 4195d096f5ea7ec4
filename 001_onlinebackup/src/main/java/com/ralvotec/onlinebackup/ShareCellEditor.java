package com.ralvotec.onlinebackup;

class ShareCellEditor { } // PLACEHOLDER
