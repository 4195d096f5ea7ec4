package com.ralvotec.onlinebackup;

class CheckBoxEditor { } // PLACEHOLDER
