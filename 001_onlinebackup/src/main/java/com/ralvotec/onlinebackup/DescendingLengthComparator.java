package com.ralvotec.onlinebackup;

class DescendingLengthComparator { } // PLACEHOLDER
