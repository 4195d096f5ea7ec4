package com.ralvotec.onlinebackup;

/**
 * Runs backup jobs (ServiceProvider.getScheduler); DefaultScheduler is the program's.
 */
public interface Scheduler {
}
