/*
 * Forwards every action event to the static BackupPanel.onPrimaryAction handler, passing along the
 * panel given at construction with the event.
 */
package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BackupPanelPrimaryListener implements ActionListener {
    final BackupPanel owner;

    BackupPanelPrimaryListener(BackupPanel backupPanel) {
        owner = backupPanel;
    }

    public void actionPerformed(ActionEvent e) {
        BackupPanel.onPrimaryAction(owner, e);
    }
}
