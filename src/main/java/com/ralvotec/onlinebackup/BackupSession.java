package com.ralvotec.onlinebackup;

import java.io.File;

/**
 * The API of the backup thread.
 */
public interface BackupSession
{
	/**
	 * Ask the session to pause or resume.
	 */
	public abstract void setPaused(boolean paused);
	
	/**
	 * Set whether the session is active.
	 */
	public abstract boolean setActive(boolean active);
	
	/**
	 * Query whether the session state is running.
	 * 
	 * @return true when it is running.
	 */
	public abstract boolean isRunning();
	
	/**
	 * Open a stream on an individual item.
	 * 
	 * @param name Path to asset.
	 * @param mode Stream mode.
	 */
	public abstract BackupStream openStream(AssetPath name, StreamMode mode);
	
	/**
	 * Add an item with its notes.
	 * 
	 * @param name Asset to add.
	 * @param notes Notes to associate with asset.
	 */
	public abstract void addItem(AssetPath name, ItemNotes notes);
	
	/**
	 * Remove an item.
	 */
	public abstract void removeItem(AssetPath item);
	
	/**
	 * Get directory source files are from.
	 */
	public abstract File getSourceDir();
	
	/**
	 * Get directory backup files are written to.
	 */
	public abstract File getTargetDir();

}
