package com.ralvotec.onlinebackup;

/**
 * One selection of BackupSelectionManager: a path, and whether it is included (true) or excluded.
 */
public class KeyedFlag {
	public final String key;
	public final boolean flag;

	public KeyedFlag(String key, boolean flag) {
		this.key = key;
		this.flag = flag;
	}
}
