package com.ralvotec.onlinebackup;

/**
 * The backup settings (ServiceProvider.getSettings); the backup tab is the program's.
 */
public interface Settings {
}
