package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GlobalsActionRelay implements ActionListener {
	final Globals g;
	
	GlobalsActionRelay(Globals owner) { g = owner; }

	public void actionPerformed(ActionEvent evt) {
		Globals.handleAction(g, evt);
	}
	
}
