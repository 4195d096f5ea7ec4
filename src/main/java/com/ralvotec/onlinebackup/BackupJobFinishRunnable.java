/*
 * Runnable that calls BackupJob.finish on the job passed to its constructor when run.
 */
package com.ralvotec.onlinebackup;

class BackupJobFinishRunnable implements Runnable {
	final BackupJob j;
	
	BackupJobFinishRunnable(BackupJob owner) { j = owner; }

	public void run() {
		BackupJob.finish(j);
	}// end run()

}
