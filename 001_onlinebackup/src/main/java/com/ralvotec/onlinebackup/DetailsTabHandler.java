package com.ralvotec.onlinebackup;

class DetailsTabHandler { } // PLACEHOLDER
