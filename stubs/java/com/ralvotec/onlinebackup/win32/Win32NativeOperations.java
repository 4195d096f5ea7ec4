package com.ralvotec.onlinebackup.win32;

class Win32NativeOperations { } // PLACEHOLDER
