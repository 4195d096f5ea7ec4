package com.ralvotec.onlinebackup;

/**
 * The program's session with the online service; it is open while the connection state is online.
 */
class DefaultSession implements Session {

    private static final DefaultSession instance = new DefaultSession();

    static DefaultSession getInstance() {
        return instance;
    }

    boolean isOpen() {
        return ConnectionState.getInstance().isOnline();
    }
}
