/*
 * Forwards each action event to ControlPanel.handleRemove, passing along the owning panel so the
 * static handler knows which instance to act on.
 */
package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ControlPanelRemoveRelay implements ActionListener {
	final ControlPanel p;
	
	ControlPanelRemoveRelay(ControlPanel owner) { p = owner; }

	public void actionPerformed(ActionEvent evt) {
		ControlPanel.handleRemove(p, evt);
	}
	
}
