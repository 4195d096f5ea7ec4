/*
 * Sends each action event to SharePanel.handleBackToList, along with the panel this relay was
 * created for.
 */
package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SharePanelMoveRelay implements ActionListener {
	final SharePanel p;
	
	SharePanelMoveRelay(SharePanel owner) { p = owner; }

	public void actionPerformed(ActionEvent evt) {
		SharePanel.handleBackToList(p, evt);
	}
	
}
