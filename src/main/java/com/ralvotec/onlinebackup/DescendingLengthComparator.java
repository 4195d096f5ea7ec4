package com.ralvotec.onlinebackup;

import java.util.Comparator;

/**
 * Orders items by path length, longest first, so subfolders come before their parents.
 */
public class DescendingLengthComparator implements Comparator<SelectionItem> {
	public int compare(SelectionItem a, SelectionItem b) {
		return b.getPath().length() - a.getPath().length();
	}
}
