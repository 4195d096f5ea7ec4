package com.ralvotec.onlinebackup;

class DefaultRepository { } // PLACEHOLDER
