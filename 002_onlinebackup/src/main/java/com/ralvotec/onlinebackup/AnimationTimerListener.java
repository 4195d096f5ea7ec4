package com.ralvotec.onlinebackup;

class AnimationTimerListener { } // PLACEHOLDER
