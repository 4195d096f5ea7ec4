package com.ralvotec.onlinebackup;

class ToggleUtil { } // PLACEHOLDER
