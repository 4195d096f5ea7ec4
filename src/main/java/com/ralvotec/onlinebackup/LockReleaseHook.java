/*
 * Shutdown-hook thread that, when the JVM exits, makes its keeper stop refreshing and delete the
 * lock file.
 */
package com.ralvotec.onlinebackup;

//shutdownhook for the LockFileKeeper
class LockReleaseHook extends Thread {
    final LockFileKeeper owner;
    LockReleaseHook (LockFileKeeper owner) { super(); this.owner = owner; }
    @Override
    public void run() { this.owner.releaseLock(); }
}
