/*
 * Calls BackupFrame.updateState on the owning frame with true when the progress event's state
 * equals 1 and false for every other state.
 */
package com.ralvotec.onlinebackup;

class BackupFrameStateListener implements ProgressListener {
	final BackupFrame f;
	
	BackupFrameStateListener(BackupFrame owner) { f = owner; }

	public void onProgress(ProgressEvent evt) {
		BackupFrame.updateState(f, evt.getState() == 1);
	}
	
}
