package com.ralvotec.onlinebackup;

class PanelMouseAdapter2 { } // PLACEHOLDER
