package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes action events to the static OnlineBackupPanel.accessLogTab handler together with the owning
 * panel.
 */
class OnlineBackupPanelActionListener implements ActionListener {
    final OnlineBackupPanel owner;

    OnlineBackupPanelActionListener(OnlineBackupPanel backupPanel) {
        owner = backupPanel;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        OnlineBackupPanel.accessLogTab(owner, actionEvent);
    }
}
