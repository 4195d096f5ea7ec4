/*
 * Gives a component link-style hover feedback and a click action. Entering shows the hand cursor,
 * leaving restores the default cursor, and releasing the mouse opens the home link through
 * OnlineBackupPanel.
 */
package com.ralvotec.onlinebackup;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HomeLinkAdapter extends MouseAdapter {

    final OnlineBackupPanel owner;

    HomeLinkAdapter(final OnlineBackupPanel instance) {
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
        OnlineBackupPanel.accessOpenHomeLink(owner, evt);
    }
}
