package com.ralvotec.onlinebackup;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/** File helpers. */
public class FileUtil {
	/** Replaces the content of the file at path with text (creating it), which also renews its modification time. */
	public static void writeText(String path, String text) throws IOException {
		Files.write(Paths.get(path), text.getBytes("UTF-8"));
	}
}
