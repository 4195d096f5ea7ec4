package com.ralvotec.onlinebackup;

/**
 * Tells the user about events (ServiceProvider.getNotifier); DefaultNotifier is the program's.
 */
public interface Notifier {
}
