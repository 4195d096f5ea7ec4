package com.ralvotec.onlinebackup;

class Scheduler3 { } // PLACEHOLDER
