package com.ralvotec.onlinebackup;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * Lists a storage folder for FileTreeNode: its subfolders as ":name", each stored file once by the
 * name of one of its copies (name.version.copy), closed by an empty name.
 */
public class PathSplitter {

	public static String[] split(String path) {
		ArrayList<String> names = new ArrayList<String>();
		HashSet<String> files = new HashSet<String>();
		File[] entries = new File(path).listFiles();
		if (entries != null) {
			for (File entry : entries) {
				String name = entry.getName();
				if (entry.isDirectory()) {
					names.add(":" + name);
				} else if (files.add(name.substring(0, name.lastIndexOf('.', name.lastIndexOf('.') - 1) + 1))) {
					names.add(name);
				}
			}
		}
		names.add("");
		return names.toArray(new String[0]);
	}
}
