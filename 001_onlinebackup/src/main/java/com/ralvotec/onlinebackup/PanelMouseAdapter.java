package com.ralvotec.onlinebackup;

class PanelMouseAdapter { } // PLACEHOLDER
