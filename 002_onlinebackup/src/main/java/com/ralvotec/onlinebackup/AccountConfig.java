package com.ralvotec.onlinebackup;

class AccountConfig { } // PLACEHOLDER
