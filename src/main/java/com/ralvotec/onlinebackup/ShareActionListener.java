/*
 * Forwards action events to the static SharePanel.handleShareNameChanged, passing the share panel
 * this listener was built for as the first argument.
 */
package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShareActionListener implements ActionListener {

    final SharePanel owner;

    ShareActionListener(final SharePanel instance) {
        this.owner = instance;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        SharePanel.handleShareNameChanged(owner, evt);
    }
}
