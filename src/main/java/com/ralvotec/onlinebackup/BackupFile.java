package com.ralvotec.onlinebackup;

import java.util.ArrayList;
import java.util.List;

/**
 * A backed-up file; its children are its stored versions, loaded by ChildrenLoader on the scheduler.
 */
public class BackupFile extends SelectionItem {
	final String path;
	List<String> entries = new ArrayList<String>();
	private volatile boolean loaded = false;

	public BackupFile(String path) {
		super(path);
		this.path = path;
		DefaultScheduler.getInstance().add(new ChildrenLoader(this, path));
	}

	public String getPath() {
		return path;
	}

	public int countEntries() {
		return entries.size();
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void setLoaded(boolean loaded) {
		this.loaded = loaded;
	}
}
