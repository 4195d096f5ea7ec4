package com.ralvotec.onlinebackup;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * The shares tab's help icon: releasing it opens the help link.
 */
class HelpIconMouseHandler extends MouseAdapter {
	final SharePanel p;

	HelpIconMouseHandler(SharePanel owner) { p = owner; }

	public void mouseReleased(MouseEvent evt) {
		SharePanel.handleHelpClick(p, evt);
	}

}
