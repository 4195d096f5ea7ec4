package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The share form's no-password choice: clears and disables the password fields.
 */
class NoPasswordHandler implements ActionListener {
	final SharePanel p;

	NoPasswordHandler(SharePanel owner) { p = owner; }

	public void actionPerformed(ActionEvent evt) {
		SharePanel.handleNoPassword(p, evt);
	}

}
