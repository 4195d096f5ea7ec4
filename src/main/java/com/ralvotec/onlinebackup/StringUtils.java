package com.ralvotec.onlinebackup;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

/** String and file helpers of SettingsStore: list values are kept as one string, items separated by tabs. */
public class StringUtils {
	private static final String LIST_SEPARATOR = "\t";

	public static String join(Collection<String> items) {
		return String.join(LIST_SEPARATOR, items);
	}

	public static ArrayList<String> splitList(String list) {
		return new ArrayList<String>(Arrays.asList(list.split(LIST_SEPARATOR, -1)));
	}

	/** Empties the file, so it starts clean. */
	public static void initFile(AssetPath file) throws IOException {
		new FileOutputStream(file.getFile()).close();
	}
}
