package com.ralvotec.onlinebackup;

/**
 * The window a service shows itself in (ServiceProvider.getWindow); the shares tab is the program's.
 */
public interface Window {
}
