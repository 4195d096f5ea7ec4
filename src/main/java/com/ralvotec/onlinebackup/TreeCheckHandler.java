package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A check box of the folder tree: shows the next button while a folder is checked.
 */
class TreeCheckHandler implements ActionListener {
	final SharePanel p;

	TreeCheckHandler(SharePanel owner) { p = owner; }

	public void actionPerformed(ActionEvent evt) {
		SharePanel.handleNextButtonUpdate(p, evt);
	}

}
