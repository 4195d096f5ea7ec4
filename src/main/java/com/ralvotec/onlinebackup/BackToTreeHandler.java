package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The share form's back button: returns to the folder tree.
 */
class BackToTreeHandler implements ActionListener {
	final SharePanel p;

	BackToTreeHandler(SharePanel owner) { p = owner; }

	public void actionPerformed(ActionEvent evt) {
		SharePanel.handleBackToTree(p, evt);
	}

}
