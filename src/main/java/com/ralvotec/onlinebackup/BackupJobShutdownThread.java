/*
 * Named thread that stops a job at most once. If the job is already stopped it returns at once.
 * Otherwise it disables selection, stops the job, marks it stopped, re-enables selection and
 * flushes storage. When it was built with close set, it then shuts the lifecycle down and ends the
 * JVM with status 0.
 */
package com.ralvotec.onlinebackup;

class BackupJobShutdownThread extends Thread {
	final boolean exit;
	final BackupJob job;
	
	BackupJobShutdownThread(BackupJob owner, String name, boolean close) {
		super(name);
		job = owner;
		exit = close;
	}

	@Override
	public void run() {
		if (job.isStopped()) return;
		BackupSelectionManager.disable();

		job.stop(Boolean.valueOf(false), exit);
		job.setStopped(true);
		BackupSelectionManager.enable();
		// The flush comes before the exit branch, so stored data is written out before System.exit
		// ends the process.
		DefaultStorage.getInstance().flush();
		if (exit) {
			Lifecycle.getInstance().shutdown();
			System.exit(0);
		}// end then
	}// end run()
	
}// end BackupJobShutdownThread
