package com.ralvotec.onlinebackup;

/** A key and its value; its string form is key, tab, value (read back by parse). */
public class BackupEntry {
	private final String key;
	private final String value;

	public BackupEntry(String key, String value) {
		this.key = key;
		this.value = value;
	}

	@Override
	public String toString() {
		return key + "\t" + value;
	}

	/** The entry of a string form, or null when it has no tab. */
	public static BackupEntry parse(String s) {
		String[] e = s.split("\t", 2);
		return e.length == 2 ? new BackupEntry(e[0], e[1]) : null;
	}
}
