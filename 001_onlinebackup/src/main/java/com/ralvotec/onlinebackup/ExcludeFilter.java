package com.ralvotec.onlinebackup;

class ExcludeFilter { } // PLACEHOLDER
