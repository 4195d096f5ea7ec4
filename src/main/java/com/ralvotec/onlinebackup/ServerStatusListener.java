/*
 * Disables the server panel's status component whenever a backup event reports any status other
 * than 3; status 3 leaves the component unchanged.
 */
package com.ralvotec.onlinebackup;

class ServerStatusListener implements EventHandler {

    final ServerPanel owner;

    ServerStatusListener(final ServerPanel instance) {
        this.owner = instance;
    }

    @Override
    public void statusChanged(final BackupEvent backupEvent) {
        if (backupEvent.getStatus() != 3) {
            ToggleUtil.setEnabledState(owner.statusComponent, false);
        }
    }
}
