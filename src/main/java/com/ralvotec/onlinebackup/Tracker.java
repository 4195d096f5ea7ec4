package com.ralvotec.onlinebackup;

/**
 * Tracks the backed-up files (ServiceProvider.getTracker); the shares tab is the program's.
 */
public interface Tracker {
}
