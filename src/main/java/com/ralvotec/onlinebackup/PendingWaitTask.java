package com.ralvotec.onlinebackup;

/**
 * Busy-waits until the owner has no pending work, then lets it finish.
 */
class PendingWaitTask implements Runnable {

    final ActionHandlerPane owner;

    PendingWaitTask(final ActionHandlerPane instance) {
        this.owner = instance;
    }

    @Override
    public void run() {
        while (ActionHandlerPane.hasPending(owner)) {
        }
        ActionHandlerPane.finish(owner);
    }
}
