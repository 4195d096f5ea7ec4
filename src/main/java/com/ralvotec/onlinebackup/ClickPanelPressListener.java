/*
 * Overrides only mouseClicked, so ClickPanel.handlePress receives each completed click, meaning a
 * press followed by a release, along with the owning panel.
 */
package com.ralvotec.onlinebackup;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ClickPanelPressListener extends MouseAdapter {
	final ClickPanel p;

	ClickPanelPressListener(ClickPanel owner) {
		p = owner;
	}

	@Override
	public void mouseClicked(MouseEvent evt) {
		ClickPanel.handlePress(p, evt);
	}

}// end ClickPanelPressListener
