/*
 * Forwards every action event it receives to BackupFrame.handleAction, together with the frame
 * given at construction.
 */
package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BackupFrameActionRelay implements ActionListener {
	final BackupFrame f;
	
	BackupFrameActionRelay(BackupFrame owner) { f = owner; }

	public void actionPerformed(ActionEvent evt) {
		BackupFrame.handleAction(f, evt);
	}
	
}
