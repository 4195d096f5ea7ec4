package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The shares list's link button: opens the shares web page.
 */
class TableLinkHandler implements ActionListener {
	final SharePanel p;

	TableLinkHandler(SharePanel owner) { p = owner; }

	public void actionPerformed(ActionEvent evt) {
		SharePanel.handleTableLink(p, evt);
	}

}
