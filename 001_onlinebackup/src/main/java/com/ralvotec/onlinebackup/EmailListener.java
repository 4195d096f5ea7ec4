package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The support log's sync button: e-mails the log.
 */
class SyncListener implements ActionListener {

    final OnlineBackupPanel owner;

    SyncListener(final OnlineBackupPanel instance) {
        this.owner = instance;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        OnlineBackupPanel.accessEmail(owner, e);
    }
}
