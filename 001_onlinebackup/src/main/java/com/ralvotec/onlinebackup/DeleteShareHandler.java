package com.ralvotec.onlinebackup;

class DeleteShareHandler { } // PLACEHOLDER
