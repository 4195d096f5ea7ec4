/*
 * Stores the value of each job event as the owning BackupJob's result, through
 * BackupJob.setResult.
 */
package com.ralvotec.onlinebackup;

class BackupJobResultListener implements JobListener {
	final BackupJob b;
	
	BackupJobResultListener(BackupJob owner) { b = owner; }

	public void onJobEvent(JobEvent evt) {
		BackupJob.setResult(b, evt.getValue());
	}
	
}
