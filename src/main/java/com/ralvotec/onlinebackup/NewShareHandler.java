package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The shares list's new button: opens the folder tree for a new share.
 */
class NewShareHandler implements ActionListener {
	final SharePanel p;

	NewShareHandler(SharePanel owner) { p = owner; }

	public void actionPerformed(ActionEvent evt) {
		SharePanel.handleNewShare(p, evt);
	}

}
