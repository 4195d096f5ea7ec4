package com.ralvotec.onlinebackup;

import java.awt.event.FocusEvent;

import javax.swing.Icon;
import javax.swing.JButton;

/**
 * A button showing its focus icon while it has the focus and its default icon otherwise.
 */
class IconButton extends JButton {

    final Icon defaultIcon;
    final Icon focusIcon;

    IconButton(final Icon defaultIcon, final Icon focusIcon) {
        super(defaultIcon);
        this.defaultIcon = defaultIcon;
        this.focusIcon = focusIcon;
        addFocusListener(new IconFocusListener(this));
    }

    @Override
    protected void processFocusEvent(final FocusEvent e) {
        if (e.getID() == FocusEvent.FOCUS_GAINED) {
            setIcon(focusIcon);
        }
        super.processFocusEvent(e);
    }
}
