/*
 * Writes each job event's value into the result of the load thread's owning BackupJob, the value
 * that thread's loop polls for.
 */
package com.ralvotec.onlinebackup;

class LoadThreadJobListener implements JobListener {
	final BackupJobLoadThread t;
	
	LoadThreadJobListener(BackupJobLoadThread owner) { t = owner; }

	public void onJobEvent(JobEvent evt) {
		BackupJob.setResult(t.owner, evt.getValue());
	}
	
}
