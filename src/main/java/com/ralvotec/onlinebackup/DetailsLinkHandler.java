package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The details card's link button: opens the shares web page.
 */
class DetailsLinkHandler implements ActionListener {
	final SharePanel p;

	DetailsLinkHandler(SharePanel owner) { p = owner; }

	public void actionPerformed(ActionEvent evt) {
		SharePanel.handleDetailsLink(p, evt);
	}

}
