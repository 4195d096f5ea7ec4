/*
 * Passes each action event it receives to BackupFrame's static handler, together with the frame
 * given at construction.
 */
package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionForwarder implements ActionListener {
	final BackupFrame frame;

	ActionForwarder(BackupFrame backupFrame) {
		this.frame = backupFrame;
	}

	public void actionPerformed(ActionEvent event) {
		BackupFrame.handleAction(this.frame, event);
	}
}
