package com.ralvotec.onlinebackup;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Routes mouse clicks to the static OnlineBackupPanel.accessOpenContactLink handler together with the
 * owning panel.
 */
class OnlineBackupPanelMouseListener extends MouseAdapter {
    final OnlineBackupPanel owner;

    OnlineBackupPanelMouseListener(OnlineBackupPanel backupPanel) {
        owner = backupPanel;
    }

    @Override
    public void mouseClicked(MouseEvent mouseEvent) {
        OnlineBackupPanel.accessOpenContactLink(owner, mouseEvent);
    }
}
