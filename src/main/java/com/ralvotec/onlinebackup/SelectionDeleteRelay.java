/*
 * Forwards every action event to SelectionHandler.handleDelete, together with the handler given to
 * the constructor.
 */
package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectionDeleteRelay implements ActionListener {
	final SelectionHandler h;
	
	SelectionDeleteRelay(SelectionHandler owner) { h = owner; }

	public void actionPerformed(ActionEvent evt) {
		SelectionHandler.handleDelete(h, evt);
	}
	
}
