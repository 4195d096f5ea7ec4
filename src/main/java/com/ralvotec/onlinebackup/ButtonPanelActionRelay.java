/*
 * Passes every action event to ButtonPanel.handleAction, along with the panel this relay was built
 * for.
 */
package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonPanelActionRelay implements ActionListener {
	final ButtonPanel p;
	
	ButtonPanelActionRelay(ButtonPanel owner) { p = owner; }

	public void actionPerformed(ActionEvent evt) {
		ButtonPanel.handleAction(p, evt);
	}
	
}
