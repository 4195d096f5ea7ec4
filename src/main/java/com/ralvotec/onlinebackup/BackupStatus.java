package com.ralvotec.onlinebackup;

/**
 * API for the backup status object.
 */
public interface BackupStatus
{
	/**
	 * @return Boolean true if backup is ready
	 */
	public boolean isReady();

	/**
	 * @return Boolean true if backup is stopped
	 */
	public boolean isStopped();

	/**
	 * @return Boolean true if the backup was cancelled
	 */
	public boolean isCancelled();

}
