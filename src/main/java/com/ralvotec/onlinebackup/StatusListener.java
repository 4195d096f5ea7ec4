/*
 * Clears the owning job's busy flag on any status change except status 3, which leaves it
 * untouched.
 */
package com.ralvotec.onlinebackup;

class StatusListener implements EventHandler {
    final BackupJob owner;

    StatusListener(BackupJob owner) {
        this.owner = owner;
    }

    @Override
    public void onStatusChanged(BackupEvent event) {
        if (event.getStatus() != 3) {
            BackupJob.setBusy(owner, false);
        }
    }
}
