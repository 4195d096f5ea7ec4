package com.ralvotec.onlinebackup;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/**
 * Output stream on the file of a backup folder entry.
 */
public class BackupOutputStream
extends FileOutputStream
{
	public BackupOutputStream(AssetPath file)
	throws FileNotFoundException
	{
		super(file.getFile());
	}
	
}
