/*
 * Forwards action events to the static SharePanel.handleSync, passing the share panel captured at
 * construction along with the event.
 */
package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShareToggleListener implements ActionListener {

    final SharePanel owner;

    ShareToggleListener(final SharePanel instance) {
        this.owner = instance;
    }

    @Override
    public void actionPerformed(final ActionEvent evt) {
        SharePanel.handleSync(owner, evt);
    }
}
