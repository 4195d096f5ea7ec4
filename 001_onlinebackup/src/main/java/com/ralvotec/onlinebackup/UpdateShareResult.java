package com.ralvotec.onlinebackup;

class UpdateShareResult { } // PLACEHOLDER
