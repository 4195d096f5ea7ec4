package com.ralvotec.onlinebackup;

/** Where a backup goes, named by its path; the string form is the path. */
public class Target {
	/** Opaque counter; left at its default. */
	public static int counter;

	private final String path;

	public Target(String path) {
		this.path = path;
	}

	@Override
	public String toString() {
		return path;
	}

	/** The target of a string form, or null for null. */
	public static Target parse(String s) {
		return s == null ? null : new Target(s);
	}
}
