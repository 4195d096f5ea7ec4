package com.ralvotec.onlinebackup;

class TransferEvent { } // PLACEHOLDER
