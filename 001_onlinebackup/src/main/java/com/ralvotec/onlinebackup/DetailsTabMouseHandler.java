package com.ralvotec.onlinebackup;

class DetailsTabMouseHandler { } // PLACEHOLDER
