/*
 * Forwards every action event to ConfigDialog.handleAction, together with the dialog this relay
 * was created for.
 */
package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConfigDialogActionRelay implements ActionListener {
	final ConfigDialog d;
	
	ConfigDialogActionRelay(ConfigDialog owner) { d = owner; }

	public void actionPerformed(ActionEvent evt) {
		ConfigDialog.handleAction(d, evt);
	}
	
}
