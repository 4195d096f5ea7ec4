/*
 * Routes action events to the static BackupPanel.onSync, passing the panel captured at
 * construction so the sync handler acts on that panel.
 */
package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BackupSyncListener implements ActionListener {

    final BackupPanel owner;

    BackupSyncListener(final BackupPanel instance) {
        this.owner = instance;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        BackupPanel.onSync(owner, evt);
    }
}
