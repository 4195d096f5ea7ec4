package com.ralvotec.onlinebackup;

class ScheduleEvent { } // PLACEHOLDER
