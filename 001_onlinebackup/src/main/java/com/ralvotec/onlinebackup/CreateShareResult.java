package com.ralvotec.onlinebackup;

class CreateShareResult { } // PLACEHOLDER
