package com.ralvotec.onlinebackup;

class DefaultSession { } // PLACEHOLDER
