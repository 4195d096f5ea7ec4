package com.ralvotec.onlinebackup;

/**
 * Makes the items of the folder list dialog's entry list.
 */
class ItemFactory {
	static BackupListItem create(FolderEntry entry) {
		return new BackupListItem(entry, "");
	}
}
