package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The shares list's edit button: opens the selected share's folders.
 */
class EditShareHandler implements ActionListener {
	final SharePanel p;

	EditShareHandler(SharePanel owner) { p = owner; }

	public void actionPerformed(ActionEvent evt) {
		SharePanel.handleEditShare(p, evt);
	}

}
