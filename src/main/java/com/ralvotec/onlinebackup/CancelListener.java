package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The support log's cancel button: ends the support session.
 */
class CancelListener implements ActionListener {

    final OnlineBackupPanel owner;

    CancelListener(final OnlineBackupPanel instance) {
        this.owner = instance;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        OnlineBackupPanel.accessCancel(owner, e);
    }
}
