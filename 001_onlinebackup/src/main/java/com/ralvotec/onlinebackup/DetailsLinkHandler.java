package com.ralvotec.onlinebackup;

class DetailsLinkHandler { } // PLACEHOLDER
