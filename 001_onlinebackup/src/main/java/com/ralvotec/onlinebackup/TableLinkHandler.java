package com.ralvotec.onlinebackup;

class TableLinkHandler { } // PLACEHOLDER
