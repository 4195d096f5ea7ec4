package com.ralvotec.onlinebackup;

/**
 * The program's repository (ServiceConfiguration's default); a new one is made on each request.
 */
class DefaultRepository implements Repository {
}
