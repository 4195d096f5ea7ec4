package com.ralvotec.onlinebackup;

class CheckBoxCellRenderer { } // PLACEHOLDER
