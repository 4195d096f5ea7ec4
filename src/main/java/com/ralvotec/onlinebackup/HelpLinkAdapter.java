package com.ralvotec.onlinebackup;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * The support tab's help link: hand cursor while over it, opens the help address.
 */
class HelpLinkAdapter extends MouseAdapter {

    final OnlineBackupPanel owner;

    HelpLinkAdapter(final OnlineBackupPanel instance) {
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
        OnlineBackupPanel.accessOpenHelpLink(owner, evt);
    }
}
