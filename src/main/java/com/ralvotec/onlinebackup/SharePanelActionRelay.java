/*
 * Routes each action event to SharePanel.handlePassword with the owning panel; no other handler is
 * called from here.
 */
package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SharePanelActionRelay implements ActionListener {
	final SharePanel p;
	
	SharePanelActionRelay(SharePanel owner) { p = owner; }

	public void actionPerformed(ActionEvent evt) {
		SharePanel.handlePassword(p, evt);
	}
	
}
