package com.ralvotec.onlinebackup;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Hovering over the shares tab's list toggle.
 */
class ListTabMouseHandler extends MouseAdapter {
	final SharePanel p;

	ListTabMouseHandler(SharePanel owner) { p = owner; }

	public void mouseEntered(MouseEvent evt) {
		SharePanel.handleLinkHover(p, evt);
	}

}
