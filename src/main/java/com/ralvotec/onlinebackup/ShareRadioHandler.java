package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A share's radio button: choosing another share discards the checked folders.
 */
class ShareRadioHandler implements ActionListener {
	final SharePanel p;

	ShareRadioHandler(SharePanel owner) { p = owner; }

	public void actionPerformed(ActionEvent evt) {
		SharePanel.handleDiscard(p, evt);
	}

}
