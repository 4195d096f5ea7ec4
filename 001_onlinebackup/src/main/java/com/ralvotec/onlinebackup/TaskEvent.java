package com.ralvotec.onlinebackup;

class TaskEvent { } // PLACEHOLDER
