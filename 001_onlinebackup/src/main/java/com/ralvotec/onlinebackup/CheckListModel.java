package com.ralvotec.onlinebackup;

class CheckListModel { } // PLACEHOLDER
