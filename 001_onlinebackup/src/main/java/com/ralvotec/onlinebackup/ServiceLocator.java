package com.ralvotec.onlinebackup;

class ServiceLocator { } // PLACEHOLDER
