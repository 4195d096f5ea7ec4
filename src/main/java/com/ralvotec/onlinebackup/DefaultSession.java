package com.ralvotec.onlinebackup;

/**
 * The program's session with the online service (ServiceConfiguration's default).
 */
class DefaultSession implements Session {

    private static final DefaultSession instance = new DefaultSession();

    static DefaultSession getInstance() {
        return instance;
    }
}
