/*
 * Routes every action event it receives to BackupPanel.handleCopy, along with the panel given at
 * construction.
 */
package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BackupPanelCopyRelay implements ActionListener {
	final BackupPanel p;
	
	BackupPanelCopyRelay(BackupPanel owner) { p = owner; }

	public void actionPerformed(ActionEvent evt) {
		BackupPanel.handleCopy(p, evt);
	}
	
}
