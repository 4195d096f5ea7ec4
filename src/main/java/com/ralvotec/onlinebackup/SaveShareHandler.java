package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The share form's save button: creates or updates the share.
 */
class SaveShareHandler implements ActionListener {
	final SharePanel p;

	SaveShareHandler(SharePanel owner) { p = owner; }

	public void actionPerformed(ActionEvent evt) {
		SharePanel.handleSaveShare(p, evt);
	}

}
