/*
 * Turns each progress event into a boolean for BackupFrame.updateState on the owning frame: true
 * only when the event's state is exactly 1, false for any other state.
 */
package com.ralvotec.onlinebackup;

class BackupFrameLoadListener implements ProgressListener {
	final BackupFrame f;
	
	BackupFrameLoadListener(BackupFrame owner) { f = owner; }

	public void onProgress(ProgressEvent evt) {
		BackupFrame.updateState(f, evt.getState() == 1);
	}
	
}
