package com.ralvotec.onlinebackup;

class IncludeFilter { } // PLACEHOLDER
