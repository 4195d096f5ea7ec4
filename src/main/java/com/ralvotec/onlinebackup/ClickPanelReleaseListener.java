/*
 * Also hooks mouseClicked rather than mouseReleased, so ClickPanel.handleRelease runs once per
 * completed click and receives the owning panel.
 */
package com.ralvotec.onlinebackup;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ClickPanelReleaseListener extends MouseAdapter {
	final ClickPanel p;

	ClickPanelReleaseListener(ClickPanel owner) {
		p = owner;
	}

	@Override
	public void mouseClicked(MouseEvent evt) {
		ClickPanel.handleRelease(p, evt);
	}

}// end ClickPanelReleaseListener
