/*
 * Passes mouse entry on the e-mails check box to its share panel's hover handling.
 */
package com.ralvotec.onlinebackup;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Hovering over the e-mails check box.
 */
class EmailsHoverHandler extends MouseAdapter {
	final SharePanel p;

	EmailsHoverHandler(SharePanel owner) { p = owner; }

	public void mouseEntered(MouseEvent evt) {
		SharePanel.handleEmailsHover(p, evt);
	}

}
