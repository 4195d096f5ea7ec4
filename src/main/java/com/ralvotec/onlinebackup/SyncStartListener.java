package com.ralvotec.onlinebackup;

/**
 * Shows the support session on the panel: started enables its actions, each line the server sends
 * goes to the log.
 */
class SyncStartListener implements BackupWorker.StartListener {

    final OnlineBackupPanel owner;

    SyncStartListener(final OnlineBackupPanel instance) {
        this.owner = instance;
    }

    @Override
    public void started() {
        OnlineBackupPanel.accessEnableActions(owner);
    }

    @Override
    public void received(String line) {
        OnlineBackupPanel.accessAppendLog(owner, line);
        OnlineBackupPanel.accessUpdateButtons(owner);
    }
}
