/*
 * Forwards each action event, with the ActionHandlerPane it was built for, to that class's static
 * handleAction method.
 */
package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HandlerActionListener implements ActionListener {
    final ActionHandlerPane owner;

    HandlerActionListener(ActionHandlerPane owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ActionHandlerPane.handleAction(owner, e);
    }
}
