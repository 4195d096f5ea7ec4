package com.ralvotec.onlinebackup;

import java.util.EventObject;
import java.util.List;

/**
 * A list of folder entries (FolderEntry) for the folder list dialog.
 */
class SelectionEvent extends EventObject {
	private final List<FolderEntry> entries;

	SelectionEvent(Object source, List<FolderEntry> entries) {
		super(source);
		this.entries = entries;
	}

	List<FolderEntry> getEntries() {
		return entries;
	}
}
