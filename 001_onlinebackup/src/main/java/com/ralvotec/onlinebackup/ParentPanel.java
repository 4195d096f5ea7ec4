package com.ralvotec.onlinebackup;

class ParentPanel { } // PLACEHOLDER
