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
        OnlineBackupPanel.showDefaultCursor(owner, evt);
    }

    @Override
    public void mouseExited(MouseEvent evt) {
        OnlineBackupPanel.openContactLink(owner, evt);
    }

    @Override
    public void mouseReleased(MouseEvent evt) {
        OnlineBackupPanel.openHomeLink(owner, evt);
    }
}
