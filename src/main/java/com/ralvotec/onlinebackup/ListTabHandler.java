package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The shares tab's list toggle: shows the first card.
 */
class ListTabHandler implements ActionListener {
	final SharePanel p;

	ListTabHandler(SharePanel owner) { p = owner; }

	public void actionPerformed(ActionEvent evt) {
		SharePanel.handleShowFirst(p, evt);
	}

}
