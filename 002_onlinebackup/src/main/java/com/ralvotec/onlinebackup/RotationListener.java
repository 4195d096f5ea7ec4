package com.ralvotec.onlinebackup;

class RotationListener { } // PLACEHOLDER
