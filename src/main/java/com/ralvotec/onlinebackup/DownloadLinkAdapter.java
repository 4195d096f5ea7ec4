/*
 * Turns mouse events on the support tab's download link into panel calls: a hand cursor on entry,
 * the default cursor on exit, and opening the link on release.
 */
package com.ralvotec.onlinebackup;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * The support tab's download link: hand cursor while over it, opens the download address.
 */
class DownloadLinkAdapter extends MouseAdapter {

    final OnlineBackupPanel owner;

    DownloadLinkAdapter(final OnlineBackupPanel instance) {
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
        // Fires after a press on the link, even if the release ends outside it.
        OnlineBackupPanel.accessOpenDownloadLink(owner, evt);
    }
}
