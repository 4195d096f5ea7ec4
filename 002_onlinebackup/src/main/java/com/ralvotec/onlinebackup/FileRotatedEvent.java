package com.ralvotec.onlinebackup;

class FileRotatedEvent { } // PLACEHOLDER
