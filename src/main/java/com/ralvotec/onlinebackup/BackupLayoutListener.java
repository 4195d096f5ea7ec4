/*
 * Sends each action event to the static BackupPanel.onLayoutAction along with the owning panel, so
 * one static handler can serve any panel instance.
 */
package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BackupLayoutListener implements ActionListener {

    final BackupPanel owner;

    BackupLayoutListener(final BackupPanel instance) {
        this.owner = instance;
    }

    @Override
    public void actionPerformed(final ActionEvent evt) {
        BackupPanel.onLayoutAction(owner, evt);
    }
}
