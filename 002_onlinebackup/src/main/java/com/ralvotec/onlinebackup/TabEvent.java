package com.ralvotec.onlinebackup;

class TabEvent { } // PLACEHOLDER
