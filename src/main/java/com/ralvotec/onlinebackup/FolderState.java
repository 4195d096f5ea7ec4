package com.ralvotec.onlinebackup;

/**
 * How much of a folder is in the backup set: all of it, part of it, or nothing.
 */
public enum FolderState {
	FULL, SEMI, EMPTY;

	/**
	 * The state of a folder made of two parts (its subfolders and its own files): an unknown part
	 * (null) leaves the other, equal parts keep their state, different ones make SEMI.
	 */
	public static FolderState compose(FolderState first, FolderState second) {
		if (first == null) {
			return second;
		}
		if (second == null || first == second) {
			return first;
		}
		return SEMI;
	}
}
