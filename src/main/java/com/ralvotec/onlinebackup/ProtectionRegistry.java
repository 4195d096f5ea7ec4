package com.ralvotec.onlinebackup;

import java.io.File;
import java.util.ArrayList;

/**
 * The paths that are never backed up: the system's kernel, device and runtime trees (the Windows
 * folder there) and the program's own storage. Paths are asked with a trailing separator.
 */
public class ProtectionRegistry {
	private static ProtectionRegistry instance;
	private final ArrayList<String> blocked = new ArrayList<String>();

	private ProtectionRegistry() {
		if (DataLoader.hasDriveRoots()) {
			blocked.add(System.getenv("SystemRoot") + File.separator);
		} else {
			for (String name : new String[] { "proc", "sys", "dev", "run" }) {
				blocked.add(File.separator + name + File.separator);
			}
		}
		blocked.add(DefaultStorage.getInstance().getRoot().getAbsolutePath() + File.separator);
	}

	public static synchronized ProtectionRegistry getInstance() {
		if (instance == null) {
			instance = new ProtectionRegistry();
		}
		return instance;
	}

	public boolean isBlocked(String path) {
		for (String prefix : blocked) {
			if (path.startsWith(prefix)) {
				return true;
			}
		}
		return false;
	}

	public boolean isAllowed(String path) {
		return !isBlocked(path);
	}
}
