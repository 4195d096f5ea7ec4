package com.ralvotec.onlinebackup;

class CheckBoxRenderer { } // PLACEHOLDER
