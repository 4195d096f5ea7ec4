package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The support log's copy button: prints the log.
 */
class CopyListener implements ActionListener {

    final OnlineBackupPanel owner;

    CopyListener(final OnlineBackupPanel instance) {
        this.owner = instance;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        OnlineBackupPanel.accessPrint(owner, e);
    }
}
