package com.ralvotec.onlinebackup;

class StateEvent { } // PLACEHOLDER
