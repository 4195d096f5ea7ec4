package com.ralvotec.onlinebackup;

class Dialogs { } // PLACEHOLDER
