package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The folder tree's next button: opens the share form.
 */
class NextHandler implements ActionListener {
	final SharePanel p;

	NextHandler(SharePanel owner) { p = owner; }

	public void actionPerformed(ActionEvent evt) {
		SharePanel.handleNext(p, evt);
	}

}
