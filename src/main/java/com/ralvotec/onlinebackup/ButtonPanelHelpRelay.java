/*
 * Hands each action event to ButtonPanel.handleHelp, together with the owning panel given at
 * construction.
 */
package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonPanelHelpRelay implements ActionListener {
	final ButtonPanel p;
	
	ButtonPanelHelpRelay(ButtonPanel owner) { p = owner; }

	public void actionPerformed(ActionEvent evt) {
		ButtonPanel.handleHelp(p, evt);
	}
	
}
