/*
 * Background thread that marks the progress indicator busy and resets the job's result to the
 * sentinel -1. It then registers a scheduler listener that stores the next job value as the
 * result, and polls every 100 ms until the result is no longer -1. Finally it calls
 * BackupJob.onResultReady and clears the busy state, so the indicator stays busy for the whole
 * wait.
 */
package com.ralvotec.onlinebackup;

class BackupJobLoadThread extends Thread {
	final BackupJob owner;
	
	BackupJobLoadThread(BackupJob b) { owner = b; }

	@Override
	public void run() {
		// Read once before the loop; when zero, a failed or interrupted sleep is only logged and
		// the wait goes on, otherwise that failure ends the wait early.
		int mode = BackupJob.flags;
		ProgressIndicator.getInstance().setBusy(true);
		// The reset comes before the listener is added, so a value delivered at once is not
		// overwritten by the sentinel; a job value of -1 keeps the loop waiting.
		BackupJob.setResult(owner, -1L);
		DefaultScheduler.getInstance().addListener(new LoadThreadJobListener(this));
		// wait until the listener delivers a result
		while (BackupJob.getResult(owner) == -1L) {
			try {
				Thread.sleep(100L);
			} catch (Exception e) {
				e.printStackTrace();
				if (mode != 0)
					break;
			}
		}// end while
		BackupJob.onResultReady(owner);
		ProgressIndicator.getInstance().setBusy(false);
	}// end run()

}
