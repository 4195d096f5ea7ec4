/*
 * Marks a setting as chosen by storing "1" in Messages under the owner's key whenever an action
 * fires.
 */
package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LoggingActionListener implements ActionListener {
    final ConfigHolder owner;

    LoggingActionListener(ConfigHolder owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Messages.getInstance().put(owner.key, "1");
    }
}
