package com.ralvotec.onlinebackup;

import java.util.Comparator;

/**
 * Orders items by path length, longest first, so subfolders come before their parents.
 */
public class DescendingLengthComparator implements Comparator<BackupItem2> {
	public int compare(BackupItem2 a, BackupItem2 b) {
		return b.getPath().length() - a.getPath().length();
	}
}
