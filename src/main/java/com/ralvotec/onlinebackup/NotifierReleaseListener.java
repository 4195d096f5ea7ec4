/*
 * Handles only mouse releases, passing each one and its owning notifier to
 * DefaultNotifier.handleRelease.
 */
package com.ralvotec.onlinebackup;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class NotifierReleaseListener extends MouseAdapter {
	final DefaultNotifier n;

	NotifierReleaseListener(DefaultNotifier owner) {
		n = owner;
	}

	@Override
	public void mouseReleased(MouseEvent evt) {
		DefaultNotifier.handleRelease(n, evt);
	}

}
