package com.ralvotec.onlinebackup;

import java.io.File;
import java.io.FileFilter;

/**
 * A folder's entries: everything except blocked system paths.
 */
class ExcludeFilter implements FileFilter {
	final BackupFolder folder;

	ExcludeFilter(BackupFolder folder) {
		this.folder = folder;
	}

	public boolean accept(File file) {
		return !folder.isBlocked(file.getAbsolutePath());
	}
}
