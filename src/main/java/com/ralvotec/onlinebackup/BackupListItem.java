package com.ralvotec.onlinebackup;

/**
 * An item of the folder list: a folder entry shown after its source label. Counts the items made
 * since resetAll, which ListRefresher calls before it fills the list view.
 */
class BackupListItem {
	private static int listed;
	final FolderEntry entry;
	final String source;

	BackupListItem(FolderEntry entry, String source) {
		this.entry = entry;
		this.source = source;
		listed++;
	}

	static void resetAll() {
		listed = 0;
	}

	static int count() {
		return listed;
	}

	@Override
	public String toString() {
		return source + entry.name;
	}
}
