package com.ralvotec.onlinebackup;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * A path to an asset: the file handle of the stores and of a backup session's items.
 */
public class AssetPath {
	/** Opaque flag; left at its default. */
	public static boolean debugMode;

	private final File file;

	public AssetPath(String path) {
		this(new File(path));
	}

	public AssetPath(AssetPath parent, String name) {
		this(new File(parent.file, name));
	}

	private AssetPath(File file) {
		this.file = file;
	}

	/** A new empty file in the temporary folder, its name made of prefix, a unique part and suffix. */
	public static AssetPath create(String prefix, String suffix) throws IOException {
		return new AssetPath(Files.createTempFile(prefix, suffix).toFile());
	}

	public File getFile() {
		return file;
	}

	public boolean exists() {
		return file.exists();
	}

	public boolean fileExists() {
		return exists();
	}

	public boolean delete() {
		return file.delete();
	}

	public boolean deleteFile() {
		return delete();
	}

	/** Creates the file when it does not exist yet; true if it was created. */
	public boolean create() throws IOException {
		return file.createNewFile();
	}

	public boolean createFile() throws IOException {
		return create();
	}

	public boolean isDirectory() {
		return file.isDirectory();
	}

	public AssetPath getParentFolder() {
		return new AssetPath(file.getAbsoluteFile().getParentFile());
	}

	public String getName() {
		return file.getName();
	}
}
