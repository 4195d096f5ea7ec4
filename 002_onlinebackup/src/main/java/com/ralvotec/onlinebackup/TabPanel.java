package com.ralvotec.onlinebackup;

class TabPanel { } // PLACEHOLDER
