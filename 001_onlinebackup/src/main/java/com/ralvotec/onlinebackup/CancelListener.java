package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The support log's save button: ends the support session.
 */
class SaveListener implements ActionListener {

    final OnlineBackupPanel owner;

    SaveListener(final OnlineBackupPanel instance) {
        this.owner = instance;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        OnlineBackupPanel.accessCancel(owner, e);
    }
}
