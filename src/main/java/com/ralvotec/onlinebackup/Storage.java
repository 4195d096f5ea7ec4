package com.ralvotec.onlinebackup;

/**
 * A store of what was backed up (ServiceProvider.getStorage); DefaultStorage is the program's.
 */
public interface Storage {
}
