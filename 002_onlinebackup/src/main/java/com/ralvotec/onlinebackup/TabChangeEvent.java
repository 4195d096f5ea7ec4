package com.ralvotec.onlinebackup;

class TabChangeEvent { } // PLACEHOLDER
