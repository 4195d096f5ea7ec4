package com.ralvotec.onlinebackup;

import java.io.FileNotFoundException;
import java.io.FileReader;

/** Reader on the file of an asset path. */
public class BackupFileReader extends FileReader {
	public BackupFileReader(AssetPath file) throws FileNotFoundException {
		super(file.getFile());
	}
}
