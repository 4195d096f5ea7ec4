/*
 * Blocks its thread, rechecking once a second, until the state store from ServiceLocator stops
 * reporting that it is running.
 */
package com.ralvotec.onlinebackup;

class WindowPollingTask implements Runnable {

    final BaseTabbedWindow owner;

    WindowPollingTask(final BaseTabbedWindow instance) {
        this.owner = instance;
    }

    @Override
    public void run() {
        // An interrupt ends the wait early only if BackupJob.guardFlag was nonzero when the task
        // began; otherwise the loop goes back to polling.
        final int terminalFlag = BackupJob.guardFlag;
        while (ServiceLocator.getStateStore().isRunning()) {
            try {
                Thread.sleep(1000);
            } catch (final InterruptedException e) {
                if (terminalFlag != 0) {
                    break;
                }
            }
        }
    }
}
