package com.ralvotec.onlinebackup;

class ProgressView { } // PLACEHOLDER
