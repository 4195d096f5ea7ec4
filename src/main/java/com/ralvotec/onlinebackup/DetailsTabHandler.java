package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The shares tab's details toggle: shows the details card.
 */
class DetailsTabHandler implements ActionListener {
	final SharePanel p;

	DetailsTabHandler(SharePanel owner) { p = owner; }

	public void actionPerformed(ActionEvent evt) {
		SharePanel.handleShowDetails(p, evt);
	}

}
