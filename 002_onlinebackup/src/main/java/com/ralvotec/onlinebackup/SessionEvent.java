package com.ralvotec.onlinebackup;

class SessionEvent { } // PLACEHOLDER
