package com.ralvotec.onlinebackup;

class IconResources { } // PLACEHOLDER
