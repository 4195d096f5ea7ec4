package com.ralvotec.onlinebackup;

/**
 * Tells the shares tab whether a backup is running.
 */
class ProgressGuard {

	private static final ProgressGuard instance = new ProgressGuard();

	static ProgressGuard getInstance() {
		return instance;
	}

	boolean isRunning() {
		return BackupJob.getInstance().isRunning();
	}
}
