package com.ralvotec.onlinebackup;

class ResourceListener { } // PLACEHOLDER
