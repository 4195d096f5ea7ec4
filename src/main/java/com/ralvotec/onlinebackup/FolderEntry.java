package com.ralvotec.onlinebackup;

/**
 * A folder of the backup set as the folder list shows it: its path, and whether it is included.
 */
class FolderEntry {
	final String name;
	private final boolean active;

	FolderEntry(String name, boolean active) {
		this.name = name;
		this.active = active;
	}

	boolean isActive() {
		return active;
	}
}
