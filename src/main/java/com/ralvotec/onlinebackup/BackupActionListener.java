/*
 * Forwards each action event to the static BackupPanel.onAction, together with the panel given at
 * construction, so the handler knows which panel it concerns.
 */
package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BackupActionListener implements ActionListener {

    final BackupPanel owner;

    BackupActionListener(final BackupPanel instance) {
        this.owner = instance;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        BackupPanel.onAction(owner, evt);
    }
}
