package com.ralvotec.onlinebackup;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Hovering over the shares tab's details toggle.
 */
class DetailsTabMouseHandler extends MouseAdapter {
	final SharePanel p;

	DetailsTabMouseHandler(SharePanel owner) { p = owner; }

	public void mouseEntered(MouseEvent evt) {
		SharePanel.handleTabHover(p, evt);
	}

}
