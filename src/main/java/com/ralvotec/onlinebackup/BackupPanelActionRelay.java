/*
 * Relays each action event to BackupPanel.handleAction, passing along the panel this relay was
 * created for.
 */
package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BackupPanelActionRelay implements ActionListener {
	final BackupPanel p;
	
	BackupPanelActionRelay(BackupPanel owner) { p = owner; }

	public void actionPerformed(ActionEvent evt) {
		BackupPanel.handleAction(p, evt);
	}
	
}
