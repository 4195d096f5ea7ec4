package com.ralvotec.onlinebackup;

class StatusInfo { } // PLACEHOLDER
