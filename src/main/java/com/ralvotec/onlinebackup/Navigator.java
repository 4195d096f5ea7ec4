package com.ralvotec.onlinebackup;

/**
 * Moves between views (ServiceProvider.getNavigator); the support tab is the program's.
 */
public interface Navigator {
}
