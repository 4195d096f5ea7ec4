package com.ralvotec.onlinebackup;

class BackupListener implements TaskListener {
    final Globals globals;

    BackupListener(Globals globals) {
        this.globals = globals;
    }

    public void onStart(TaskEvent arg0) {
    }

    public void onFinish(TaskEvent arg0) {
        Globals.handleTaskEnd(this.globals);
    }

    public void onError(TaskEvent arg0) {
        Globals.handleTaskEnd(this.globals);
    }
}
