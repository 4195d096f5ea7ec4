/*
 * Forwards every mouse click to the static BackupJob.onMouseClicked handler, passing along the
 * BackupJob given at construction with the event.
 */
package com.ralvotec.onlinebackup;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class BackupJobMouseListener extends MouseAdapter {
    final BackupJob owner;

    BackupJobMouseListener(BackupJob backupJob) {
        owner = backupJob;
    }

    @Override
    public void mouseClicked(MouseEvent mouseEvent) {
        BackupJob.onMouseClicked(owner, mouseEvent);
    }
}
