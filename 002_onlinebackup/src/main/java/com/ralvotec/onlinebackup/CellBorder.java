package com.ralvotec.onlinebackup;

class CellBorder { } // PLACEHOLDER
