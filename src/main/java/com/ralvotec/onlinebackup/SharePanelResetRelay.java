/*
 * Forwards every action event to SharePanel.handleResetTree, together with the owning panel given
 * at construction.
 */
package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SharePanelResetRelay implements ActionListener {
	final SharePanel p;
	
	SharePanelResetRelay(SharePanel owner) { p = owner; }

	public void actionPerformed(ActionEvent evt) {
		SharePanel.handleResetTree(p, evt);
	}
	
}
