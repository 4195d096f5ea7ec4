package com.ralvotec.onlinebackup;

/**
 * Where backed-up data is kept (ServiceProvider.getRepository); DefaultRepository is the program's.
 */
public interface Repository {
}
