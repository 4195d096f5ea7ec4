package com.ralvotec.onlinebackup;

import java.io.FileWriter;
import java.io.IOException;

/** Writer appending to the file of an asset path. */
public class BackupFileWriter extends FileWriter {
	public BackupFileWriter(AssetPath file) throws IOException {
		super(file.getFile(), true);
	}
}
