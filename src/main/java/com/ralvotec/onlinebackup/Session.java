package com.ralvotec.onlinebackup;

/**
 * The session with the service (ServiceProvider.getSession); DefaultSession is the program's.
 */
public interface Session {
}
