/*
 * Forwards every action event to the static BackupPanel.onSecondaryAction handler, passing along
 * the panel given at construction with the event.
 */
package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BackupPanelSecondaryListener implements ActionListener {
    final BackupPanel owner;

    BackupPanelSecondaryListener(BackupPanel backupPanel) {
        owner = backupPanel;
    }

    public void actionPerformed(ActionEvent e) {
        BackupPanel.onSecondaryAction(owner, e);
    }
}
