package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The support log's send button: sends the typed line.
 */
class SendListener implements ActionListener {

    final OnlineBackupPanel owner;

    SendListener(final OnlineBackupPanel instance) {
        this.owner = instance;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        OnlineBackupPanel.accessSend(owner, e);
    }
}
