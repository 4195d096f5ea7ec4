package com.ralvotec.onlinebackup;

import java.io.File;
import java.io.FileFilter;
import java.nio.file.Files;

/**
 * A folder's subfolders: allowed directories that are not links (a link could lead back up).
 */
class IncludeFilter implements FileFilter {
	final BackupFolder folder;

	IncludeFilter(BackupFolder folder) {
		this.folder = folder;
	}

	public boolean accept(File file) {
		return file.isDirectory() && !Files.isSymbolicLink(file.toPath())
				&& folder.isAllowed(file.getAbsolutePath());
	}
}
