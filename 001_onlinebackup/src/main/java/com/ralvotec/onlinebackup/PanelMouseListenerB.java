package com.ralvotec.onlinebackup;

class PanelMouseListenerB { } // PLACEHOLDER
