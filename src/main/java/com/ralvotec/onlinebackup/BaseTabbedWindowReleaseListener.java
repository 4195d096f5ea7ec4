/*
 * Listens only for mouse releases and forwards each one, with its owning window, to
 * BaseTabbedWindow.handleRelease; presses and clicks fall to MouseAdapter's empty defaults.
 */
package com.ralvotec.onlinebackup;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class BaseTabbedWindowReleaseListener extends MouseAdapter {
	final BaseTabbedWindow w;

	BaseTabbedWindowReleaseListener(BaseTabbedWindow owner) {
		w = owner;
	}

	@Override
	public void mouseReleased(MouseEvent evt) {
		BaseTabbedWindow.handleRelease(w, evt);
	}

}
