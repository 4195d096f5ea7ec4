/*
 * Holds a lock file in the data directory by rewriting it on a timer, so a second launch can see
 * that a live holder exists. isLockFresh reads the file's age and, when the lock is absent or
 * stale, starts a background thread that runs the rewrite loop. releaseLock stops that loop and
 * deletes the file. One shared instance is created lazily and sets the static file path.
 */
package com.ralvotec.onlinebackup;

import java.io.File;
import java.util.Date;

// Keeps a lock file's timestamp fresh while the application runs.
public class LockFileKeeper implements Runnable {

    private static File lockFile;
    private static final String[] names = {"",
                                           "",
                                           ""};
    /**
     * Delay between rewrites in milliseconds; the run loop sleeps one hundredth of it per step.
     */
    private int intervalMillis = 13000;

    private static LockFileKeeper instance = null;


    private static synchronized void ensureInstance () {
        if (instance == null) {
            instance = new LockFileKeeper();
        }
    }

    public static LockFileKeeper getInstance () {
        ensureInstance();
        return instance;
    }

    private boolean stopped = false;
    private static boolean deleteLockFile () {
        boolean ret = false;
        try {
            boolean exists;
            if (lockFile != null && (exists = lockFile.exists())) {
                if (exists) {
                    ret = lockFile.delete();
                } else {
                    System.out.println(LockFileKeeper.names[2]);
                    ret = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    private void startThread () {
        Thread t = new Thread(this, LockFileKeeper.names[0]);
        t.setPriority(Thread.MAX_PRIORITY);
        t.start();
    }

    private LockFileKeeper () {
        lockFile = new File(AppConfig.getDataDir() + LockFileKeeper.names[1]);
    }

    /**
     * Returns true when the file was touched less than 23 s ago, meaning another holder is alive,
     * and false after taking the lock itself. For example, a file modified 10 s ago gives true,
     * while one modified 30 s ago starts the thread and gives false.
     */
    public boolean isLockFresh () {
        try {
            if (lockFile.exists()) {
                Long lastModified = lockFile.lastModified(); //msec since 1970
                long now = new Date().getTime();         //msec since 1970
                long expiry = lastModified + 23000;
                if (expiry > now) return true;
                else {
                    Runtime.getRuntime().addShutdownHook(new LockReleaseHook(this));
                    this.startThread();
                }
            } else {
                this.startThread();
            }
        } catch (Exception e) {
            deleteLockFile();
            return true;
        }
        return false;
    }

    // hook
    public synchronized void releaseLock () {
        this.setStopped(true);
        boolean deleted = false;
        int count = 0;
        // Retries deletion at 100 ms intervals for at most 101 passes, and stops early once
        // deletion succeeds or the path was never set.
        do {
            deleted = lockFile == null || deleteLockFile();
             Lifecycle.getInstance().shutdown();
            try { Thread.sleep(100); } catch (Exception ex) { ex.printStackTrace(); }
        }
        while (count++ < 100 && !deleted);
    }


    public void run () {
        final boolean debug = DebugFlags.enabled;
        while (!this.isStopped()) {
            try {
                FileUtil.writeText(lockFile.getAbsolutePath(), "");
                int count = 0;
                // The file is rewritten about every 16.9 s (130 steps of 130 ms), which stays
                // under the 23 s freshness window that isLockFresh checks.
                while (count < this.intervalMillis && !this.isStopped()) {
                    Thread.sleep(this.intervalMillis / 100);
                    count += 100;
                    if (debug) break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                deleteLockFile();
                if (debug) break;
            }
        }
    }

    public boolean isStopped() {
        return stopped;
    }

    public synchronized void setStopped(boolean stopped) {
        this.stopped = stopped;
    }

}
