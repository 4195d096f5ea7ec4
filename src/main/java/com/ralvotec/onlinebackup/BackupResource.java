package com.ralvotec.onlinebackup;

/** A resource to back up, named by its path; the string form is the path. */
public class BackupResource {
	private final String path;

	public BackupResource(String path) {
		this.path = path;
	}

	@Override
	public String toString() {
		return path;
	}

	public static BackupResource fromString(String s) {
		return new BackupResource(s);
	}
}
