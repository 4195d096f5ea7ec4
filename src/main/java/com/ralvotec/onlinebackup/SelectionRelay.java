/*
 * Forwards every list selection change to SelectionHandler.handleSelection with no filtering,
 * including the changes made while getValueIsAdjusting is true.
 */
package com.ralvotec.onlinebackup;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionRelay implements ListSelectionListener {
	final SelectionHandler h;
	
	SelectionRelay(SelectionHandler owner) { h = owner; }

	public void valueChanged(ListSelectionEvent evt) {
		SelectionHandler.handleSelection(h, evt);
	}
	
}
