/*
 * Holds a changed file as the event source; getFile casts it back.
 */
package com.ralvotec.onlinebackup;

import java.io.File;
import java.util.EventObject;

/** A changed file. */
public class FileEvent extends EventObject {
	public FileEvent(File file) {
		super(file);
	}

	public File getFile() {
		return (File) source;
	}
}
