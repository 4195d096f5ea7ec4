/*
 * Relays tree selection changes to the static BackupJob.onTreeSelectionChanged, handing over the
 * job this listener was created for along with the event.
 */
package com.ralvotec.onlinebackup;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

class BackupJobTreeSelectionListener implements TreeSelectionListener {

    final BackupJob owner;

    BackupJobTreeSelectionListener(final BackupJob instance) {
        this.owner = instance;
    }

    @Override
    public void valueChanged(final TreeSelectionEvent evt) {
        BackupJob.onTreeSelectionChanged(owner, evt);
    }
}
