/*
 * Forwards each action event, with the SelectionHandler it was built for, to SelectionHandler's
 * static handleAction.
 */
package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DispatchActionListener implements ActionListener {
    final SelectionHandler owner;

    DispatchActionListener(SelectionHandler owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        SelectionHandler.handleAction(owner, e);
    }
}
