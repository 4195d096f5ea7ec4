/*
 * Forwards action events to the static OnlineBackupPanel.accessSummaryTab with the panel captured
 * at construction, so the handler knows which panel fired.
 */
package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SummaryTabListener implements ActionListener {

    final OnlineBackupPanel owner;

    SummaryTabListener(final OnlineBackupPanel instance) {
        this.owner = instance;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        OnlineBackupPanel.accessSummaryTab(owner, e);
    }
}
