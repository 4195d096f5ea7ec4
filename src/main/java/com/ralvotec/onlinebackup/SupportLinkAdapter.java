/*
 * Works like the home-link adapter but for the support link. Hovering shows the hand cursor,
 * leaving restores the default cursor, and releasing the mouse opens the support link via
 * OnlineBackupPanel.
 */
package com.ralvotec.onlinebackup;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SupportLinkAdapter extends MouseAdapter {

    final OnlineBackupPanel owner;

    SupportLinkAdapter(final OnlineBackupPanel instance) {
        this.owner = instance;
    }

    @Override
    public void mouseEntered(MouseEvent evt) {
        OnlineBackupPanel.accessShowHandCursor(owner, evt);
    }

    @Override
    public void mouseExited(MouseEvent evt) {
        OnlineBackupPanel.accessShowDefaultCursor(owner, evt);
    }

    @Override
    public void mouseReleased(MouseEvent evt) {
        OnlineBackupPanel.accessOpenSupportLink(owner, evt);
    }
}
