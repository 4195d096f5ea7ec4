/*
 * Relays Swing change events to the static BackupJob.onStateChanged, passing the job supplied at
 * construction as the first argument.
 */
package com.ralvotec.onlinebackup;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class BackupJobChangeListener implements ChangeListener {

    final BackupJob owner;

    BackupJobChangeListener(final BackupJob instance) {
        this.owner = instance;
    }

    @Override
    public void stateChanged(ChangeEvent evt) {
        BackupJob.onStateChanged(owner, evt);
    }
}
