package com.ralvotec.onlinebackup;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * The store of backed-up files: a folder beside the program's data (onlinebackup-storage) holding
 * the copies (files/, mirroring the original paths, each version as name.version.copy) and their
 * index (index.txt: a line "file TAB version" per version), kept in memory as folder key -> file ->
 * versions. reload reads the index, flush writes it; pause holds a running backup for a while.
 */
public class DefaultStorage implements Storage {
	private static DefaultStorage instance;
	private final File root;
	private final File indexFile;
	private final HashMap<String, HashMap<String, HashSet<String>>> index = new HashMap<String, HashMap<String, HashSet<String>>>();
	private volatile long pausedUntil;

	private DefaultStorage() {
		File data = new File(AppConfig.getDataDirectory()).getAbsoluteFile();
		root = new File(data.getParentFile(), "onlinebackup-storage");
		indexFile = new File(root, "index.txt");
		reload();
	}

	public static synchronized DefaultStorage getInstance() {
		if (instance == null) {
			instance = new DefaultStorage();
		}
		return instance;
	}

	public File getRoot() {
		return root;
	}

	/** The folder holding the copies of the files of a folder (a folder key or path). */
	public File getFolder(String folder) {
		return new File(new File(root, "files"), folder.replace(":", ""));
	}

	public synchronized void reload() {
		index.clear();
		if (!indexFile.isFile()) {
			return;
		}
		try {
			for (String line : Files.readAllLines(indexFile.toPath(), StandardCharsets.UTF_8)) {
				int tab = line.lastIndexOf('\t');
				if (tab > 0) {
					record(line.substring(0, tab), line.substring(tab + 1));
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public synchronized void flush() {
		List<String> lines = new ArrayList<String>();
		for (HashMap<String, HashSet<String>> files : index.values()) {
			for (Map.Entry<String, HashSet<String>> file : files.entrySet()) {
				for (String version : file.getValue()) {
					lines.add(file.getKey() + "\t" + version);
				}
			}
		}
		try {
			root.mkdirs();
			Files.write(indexFile.toPath(), lines, StandardCharsets.UTF_8);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** Holds a running backup for ms milliseconds (it waits before its next file). */
	public void pause(long ms) {
		pausedUntil = System.currentTimeMillis() + ms;
	}

	void waitIfPaused() {
		long wait;
		while ((wait = pausedUntil - System.currentTimeMillis()) > 0) {
			try {
				Thread.sleep(wait);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	/** The folders that hold backed-up files. */
	public synchronized Set<String> getFolders() {
		return new TreeSet<String>(index.keySet());
	}

	/** The backed-up files of a folder with their versions (a copy), or null if it has none. */
	synchronized HashMap<String, HashSet<String>> getFiles(String folder) {
		HashMap<String, HashSet<String>> files = index.get(folder);
		if (files == null) {
			return null;
		}
		HashMap<String, HashSet<String>> copy = new HashMap<String, HashSet<String>>();
		for (Map.Entry<String, HashSet<String>> file : files.entrySet()) {
			copy.put(file.getKey(), new HashSet<String>(file.getValue()));
		}
		return copy;
	}

	/** The stored versions of a file, oldest first. */
	synchronized List<String> getVersions(String file) {
		HashMap<String, HashSet<String>> files = index.get(folderOf(file));
		TreeSet<String> versions = new TreeSet<String>();
		if (files != null && files.get(file) != null) {
			versions.addAll(files.get(file));
		}
		return new ArrayList<String>(versions);
	}

	/** The copy of one version of a file. */
	File getCopy(String file, String version) {
		return new File(getFolder(folderOf(file)), new File(file).getName() + "." + version + ".copy");
	}

	/** Copies a file into the storage as a new version and records it; false if it could not be read. */
	boolean store(File file) {
		String key = file.getAbsolutePath();
		String version = Long.toString(System.currentTimeMillis());
		while (getCopy(key, version).exists()) {
			version = Long.toString(Long.parseLong(version) + 1);
		}
		File copy = getCopy(key, version);
		try {
			copy.getParentFile().mkdirs();
			Files.copy(file.toPath(), copy.toPath(), StandardCopyOption.COPY_ATTRIBUTES);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		synchronized (this) {
			record(key, version);
		}
		return true;
	}

	/** Drops the records of the given versions of a file (all when null) and deletes their copies. */
	synchronized void drop(String file, Set<String> versions) {
		HashMap<String, HashSet<String>> files = index.get(folderOf(file));
		if (files == null || files.get(file) == null) {
			return;
		}
		HashSet<String> stored = files.get(file);
		for (String version : new ArrayList<String>(versions == null ? stored : versions)) {
			stored.remove(version);
			getCopy(file, version).delete();
		}
		if (stored.isEmpty()) {
			files.remove(file);
		}
		if (files.isEmpty()) {
			index.remove(folderOf(file));
		}
	}

	private void record(String file, String version) {
		index.computeIfAbsent(folderOf(file), k -> new HashMap<String, HashSet<String>>())
				.computeIfAbsent(file, k -> new HashSet<String>()).add(version);
	}

	/** A file's folder key: its path up to the last separator (the root's is ""). */
	static String folderOf(String file) {
		return file.substring(0, Math.max(0, file.lastIndexOf(File.separatorChar)));
	}
}
