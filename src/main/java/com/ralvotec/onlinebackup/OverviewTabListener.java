/*
 * Forwards action events to the static OnlineBackupPanel.accessOverviewTab, passing the panel
 * given at construction together with the event.
 */
package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OverviewTabListener implements ActionListener {

    final OnlineBackupPanel owner;

    OverviewTabListener(final OnlineBackupPanel instance) {
        this.owner = instance;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        OnlineBackupPanel.accessOverviewTab(owner, e);
    }
}
