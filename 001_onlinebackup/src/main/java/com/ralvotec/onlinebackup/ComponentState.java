package com.ralvotec.onlinebackup;

class ComponentState { } // PLACEHOLDER
