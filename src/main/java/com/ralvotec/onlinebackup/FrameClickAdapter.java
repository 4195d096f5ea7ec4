/*
 * Passes mouse clicks to the static BackupFrame.onClick with the frame captured at construction;
 * the other MouseAdapter callbacks stay empty.
 */
package com.ralvotec.onlinebackup;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class FrameClickAdapter extends MouseAdapter {

    final BackupFrame owner;

    FrameClickAdapter(final BackupFrame instance) {
        this.owner = instance;
    }

    @Override
    public void mouseClicked(MouseEvent evt) {
        BackupFrame.onClick(owner, evt);
    }
}
