package com.ralvotec.onlinebackup;

class TaskResult { } // PLACEHOLDER
