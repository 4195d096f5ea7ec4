package com.ralvotec.onlinebackup;

class ActionHandlerPane { } // PLACEHOLDER
