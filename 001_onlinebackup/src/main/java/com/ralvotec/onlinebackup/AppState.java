package com.ralvotec.onlinebackup;

class AppState { } // PLACEHOLDER
