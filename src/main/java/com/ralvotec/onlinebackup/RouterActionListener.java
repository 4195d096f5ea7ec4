/*
 * Forwards each action event, with the BackupPanel it was built for, to BackupPanel's static
 * handleAction.
 */
package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RouterActionListener implements ActionListener {
    final BackupPanel owner;

    RouterActionListener(BackupPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        BackupPanel.handleAction(owner, e);
    }
}
