package com.ralvotec.onlinebackup;

class AccountRegistry { } // PLACEHOLDER
