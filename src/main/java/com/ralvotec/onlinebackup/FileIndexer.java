package com.ralvotec.onlinebackup;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Reads a folder's part of the index of backed-up files (DefaultStorage), by folder key.
 */
public class FileIndexer {

	/** Each backed-up file of the folder with its versions; empty (not null) when nonNull is set. */
	public static HashMap<String, HashSet<String>> loadFileHashes(DefaultStorage store, String folder,
			boolean nonNull) {
		HashMap<String, HashSet<String>> files = store.getFiles(folder);
		if (files == null && nonNull) {
			return new HashMap<String, HashSet<String>>();
		}
		return files;
	}

	/** The backed-up files of the folder, or null when it holds none. */
	public static HashSet<String> loadFolderEntries(DefaultStorage store, String folder) {
		HashMap<String, HashSet<String>> files = store.getFiles(folder);
		return files == null ? null : new HashSet<String>(files.keySet());
	}
}
