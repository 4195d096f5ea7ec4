package com.ralvotec.onlinebackup;

class Globals { } // PLACEHOLDER
