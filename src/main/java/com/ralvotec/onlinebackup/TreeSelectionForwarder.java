/*
 * Forwards each tree selection change, with the SharePanel it was built for, to SharePanel's
 * static handleSelection.
 */
package com.ralvotec.onlinebackup;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

class TreeSelectionForwarder implements TreeSelectionListener {
    final SharePanel owner;

    TreeSelectionForwarder(SharePanel owner) {
        this.owner = owner;
    }

    @Override
    public void valueChanged(TreeSelectionEvent evt) {
        SharePanel.handleSelection(owner, evt);
    }
}
