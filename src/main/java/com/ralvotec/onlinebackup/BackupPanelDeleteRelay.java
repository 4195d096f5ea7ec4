/*
 * Sends each action event to BackupPanel.handleDelete, together with the owning panel supplied to
 * the constructor.
 */
package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BackupPanelDeleteRelay implements ActionListener {
	final BackupPanel p;
	
	BackupPanelDeleteRelay(BackupPanel owner) { p = owner; }

	public void actionPerformed(ActionEvent evt) {
		BackupPanel.handleDelete(p, evt);
	}
	
}
