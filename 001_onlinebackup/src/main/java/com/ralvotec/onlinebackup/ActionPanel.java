package com.ralvotec.onlinebackup;

class ActionPanel { } // PLACEHOLDER
