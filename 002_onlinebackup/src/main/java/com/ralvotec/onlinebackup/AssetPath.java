package com.ralvotec.onlinebackup;

class AssetPath { } // PLACEHOLDER
