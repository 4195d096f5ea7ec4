/*
 * Relays each action event to ControlPanel.handleAction, passing the owning panel so that one
 * static handler can serve any instance.
 */
package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ControlPanelActionRelay implements ActionListener {
	final ControlPanel p;
	
	ControlPanelActionRelay(ControlPanel owner) { p = owner; }

	public void actionPerformed(ActionEvent evt) {
		ControlPanel.handleAction(p, evt);
	}
	
}
