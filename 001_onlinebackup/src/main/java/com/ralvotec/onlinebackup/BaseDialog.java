package com.ralvotec.onlinebackup;

class BaseDialog { } // PLACEHOLDER
