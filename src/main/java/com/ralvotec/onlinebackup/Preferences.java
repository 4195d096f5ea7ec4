package com.ralvotec.onlinebackup;

/**
 * The user's values (ServiceProvider.getPreferences); Messages is the program's.
 */
public interface Preferences {
}
