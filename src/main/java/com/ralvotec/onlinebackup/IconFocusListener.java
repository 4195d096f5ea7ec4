/*
 * Resets an IconButton to its defaultIcon whenever it loses focus; gaining focus leaves the icon
 * unchanged.
 */
package com.ralvotec.onlinebackup;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class IconFocusListener extends FocusAdapter {
	final IconButton button;

	IconFocusListener(IconButton iconButton) {
		this.button = iconButton;
	}

	@Override
	public void focusLost(FocusEvent event) {
		this.button.setIcon(this.button.defaultIcon);
	}
}
