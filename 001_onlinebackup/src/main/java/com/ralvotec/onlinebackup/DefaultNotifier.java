package com.ralvotec.onlinebackup;

class DefaultNotifier { } // PLACEHOLDER
