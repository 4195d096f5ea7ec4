/*
 * Sends every action event to ControlPanel.handleEdit, along with the panel given at construction.
 */
package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ControlPanelEditRelay implements ActionListener {
	final ControlPanel p;
	
	ControlPanelEditRelay(ControlPanel owner) { p = owner; }

	public void actionPerformed(ActionEvent evt) {
		ControlPanel.handleEdit(p, evt);
	}
	
}
