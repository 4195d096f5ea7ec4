package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The support log's retry button: starts a support session.
 */
class RetryListener implements ActionListener {

    final OnlineBackupPanel owner;

    RetryListener(final OnlineBackupPanel instance) {
        this.owner = instance;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        OnlineBackupPanel.accessRetry(owner, e);
    }
}
