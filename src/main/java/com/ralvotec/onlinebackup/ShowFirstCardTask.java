/*
 * Switches the current backup job's card panel to its first card, calling refreshState both before
 * and after the switch.
 */
package com.ralvotec.onlinebackup;

import java.awt.CardLayout;

class ShowFirstCardTask implements Runnable {

    final ServerPanel owner;

    ShowFirstCardTask(final ServerPanel instance) {
        this.owner = instance;
    }

    @Override
    public void run() {
        BackupJob.getCurrent().refreshState();
        ((CardLayout) BackupJob.getCurrent().cardPanel.getLayout()).first(BackupJob.getCurrent().cardPanel);
        BackupJob.getCurrent().refreshState();
    }
}
