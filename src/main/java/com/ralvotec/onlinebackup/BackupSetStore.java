package com.ralvotec.onlinebackup;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Vector;

/**
 * The saved backup set (onlinebackup-set.txt beside the program's data): two header lines (the
 * time it was saved, the number of rules), then "+path" (include) and "-path" (exclude) rules,
 * newest first, so the first rule that covers a path decides.
 */
public class BackupSetStore {
	private static BackupSetStore instance;
	private final File file;
	private Vector<String> entries;

	private BackupSetStore() {
		File data = new File(AppConfig.getDataDirectory()).getAbsoluteFile();
		file = new File(data.getParentFile(), "onlinebackup-set.txt");
		if (file.isFile()) {
			try {
				entries = new Vector<String>(Files.readAllLines(file.toPath(), StandardCharsets.UTF_8));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public static synchronized BackupSetStore getInstance() {
		if (instance == null) {
			instance = new BackupSetStore();
		}
		return instance;
	}

	/** The lines of the saved set, or null when none was saved. */
	public synchronized Vector<String> getEntries() {
		return entries == null ? null : new Vector<String>(entries);
	}

	/** Saves the selections (newest last) in front of the older rules; a path keeps its newest rule. */
	public synchronized void save(List<KeyedFlag> selections) {
		ArrayList<String> rules = new ArrayList<String>();
		HashSet<String> paths = new HashSet<String>();
		for (int i = selections.size() - 1; i >= 0; i--) {
			KeyedFlag selection = selections.get(i);
			if (paths.add(selection.key)) {
				rules.add((selection.flag ? "+" : "-") + selection.key);
			}
		}
		for (int i = 2; entries != null && i < entries.size(); i++) {
			if (entries.get(i).length() > 0 && paths.add(entries.get(i).substring(1))) {
				rules.add(entries.get(i));
			}
		}
		Vector<String> lines = new Vector<String>();
		lines.add(Long.toString(System.currentTimeMillis()));
		lines.add(Integer.toString(rules.size()));
		lines.addAll(rules);
		try {
			file.getAbsoluteFile().getParentFile().mkdirs();
			Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
			entries = lines;
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
