package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener that passes action events on to its owning panel.
 */
class ActionPanelForwarder implements ActionListener {
    final ActionPanel owner;
    ActionPanelForwarder(ActionPanel owner) { this.owner = owner; }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Events are handed to the static handler together with the owner fixed at construction.
        ActionPanel.handleAction(owner, e);
    }
}
