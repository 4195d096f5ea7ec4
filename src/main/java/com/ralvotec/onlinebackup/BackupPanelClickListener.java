/*
 * Mouse adapter that reacts only to clicks. It hands each click event and its owning panel to
 * BackupPanel.handleClick, and other mouse events fall to MouseAdapter's empty defaults.
 */
package com.ralvotec.onlinebackup;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class BackupPanelClickListener extends MouseAdapter {
	final BackupPanel p;

	BackupPanelClickListener(BackupPanel owner) {
		p = owner;
	}

	@Override
	public void mouseClicked(MouseEvent evt) {
		BackupPanel.handleClick(p, evt);
	}

}
