/*
 * Relays each action event to SelectionHandler.handleOpen, passing along the owning handler so the
 * static method knows which instance to act on.
 */
package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectionOpenRelay implements ActionListener {
	final SelectionHandler h;
	
	SelectionOpenRelay(SelectionHandler owner) { h = owner; }

	public void actionPerformed(ActionEvent evt) {
		SelectionHandler.handleOpen(h, evt);
	}
	
}
