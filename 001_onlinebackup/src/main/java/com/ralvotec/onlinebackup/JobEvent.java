package com.ralvotec.onlinebackup;

class JobEvent { } // PLACEHOLDER
