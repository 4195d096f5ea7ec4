/*
 * Forwards a click of the support log's print button to OnlineBackupPanel.accessPrint, with the
 * panel given at construction and the event.
 */
package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The support log's print button: prints the log.
 */
class PrintListener implements ActionListener {

    final OnlineBackupPanel owner;

    PrintListener(final OnlineBackupPanel instance) {
        this.owner = instance;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        OnlineBackupPanel.accessPrint(owner, e);
    }
}
