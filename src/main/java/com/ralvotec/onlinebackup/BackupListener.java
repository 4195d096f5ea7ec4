/*
 * Handles task lifecycle events: start is ignored, while both finish and error call the same
 * Globals end-of-task handler with the stored instance.
 */
package com.ralvotec.onlinebackup;

class BackupListener implements TaskListener {
    final Globals globals;

    BackupListener(Globals globals) {
        this.globals = globals;
    }

    public void onStart(TaskEvent event) {
    }

    public void onFinish(TaskEvent event) {
        Globals.handleTaskEnd(this.globals);
    }

    public void onError(TaskEvent event) {
        Globals.handleTaskEnd(this.globals);
    }
}
