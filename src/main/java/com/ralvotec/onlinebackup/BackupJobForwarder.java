package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener that passes action events on to its owning backup job.
 */
class BackupJobForwarder implements ActionListener {
    final BackupJob owner;
    BackupJobForwarder(BackupJob owner) { this.owner = owner; }

    @Override
    public void actionPerformed(ActionEvent e) {
        // No handling happens here; each event goes to the static handler with its owner.
        BackupJob.handleAction(owner, e);
    }
}
