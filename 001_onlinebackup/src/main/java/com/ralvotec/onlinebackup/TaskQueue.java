package com.ralvotec.onlinebackup;

class TaskQueue { } // PLACEHOLDER
