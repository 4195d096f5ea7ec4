package com.ralvotec.onlinebackup;

/**
 * The program's end: shutdown releases what the program holds (the lock file keeper stops
 * renewing the lock). It also runs inside a shutdown hook, so it never exits the VM.
 */
public class Lifecycle {

    private static final Lifecycle instance = new Lifecycle();

    public static Lifecycle getInstance() {
        return instance;
    }

    public void shutdown() {
        LockFileKeeper.getInstance().setStopped(true);
    }
}
