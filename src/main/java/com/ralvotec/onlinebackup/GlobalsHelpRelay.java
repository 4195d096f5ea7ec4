package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GlobalsHelpRelay implements ActionListener {
	final Globals g;
	
	GlobalsHelpRelay(Globals owner) { g = owner; }

	public void actionPerformed(ActionEvent evt) {
		Globals.handleHelp(g, evt);
	}
	
}
