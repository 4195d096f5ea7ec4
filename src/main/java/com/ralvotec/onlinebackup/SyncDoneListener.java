package com.ralvotec.onlinebackup;

/**
 * Puts the panel back to idle when the support session has ended.
 */
class SyncDoneListener implements BackupWorker.DoneListener {

    final OnlineBackupPanel owner;

    SyncDoneListener(final OnlineBackupPanel instance) {
        this.owner = instance;
    }

    @Override
    public void ended() {
        OnlineBackupPanel.accessDisableActions(owner);
    }
}
