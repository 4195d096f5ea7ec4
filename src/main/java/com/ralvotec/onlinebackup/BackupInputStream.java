package com.ralvotec.onlinebackup;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * Input stream on the file of a backup folder entry.
 */
public class BackupInputStream
extends FileInputStream
{
	public BackupInputStream(AssetPath file)
			throws FileNotFoundException
	{
		
		super(file.getFile());
	}
	
}
