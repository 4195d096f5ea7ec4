package com.ralvotec.onlinebackup;

class PanelActionListener3 { } // PLACEHOLDER
