package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The shares list's delete button: deletes the selected share.
 */
class DeleteShareHandler implements ActionListener {
	final SharePanel p;

	DeleteShareHandler(SharePanel owner) { p = owner; }

	public void actionPerformed(ActionEvent evt) {
		SharePanel.handleDeleteShare(p, evt);
	}

}
