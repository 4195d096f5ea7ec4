package com.ralvotec.onlinebackup;

class PasswordCheckResult { } // PLACEHOLDER
