package com.ralvotec.onlinebackup;

/**
 * Whether the account is active, as the server last said; null before its first answer.
 */
class StatusProvider {

    private static final StatusProvider instance = new StatusProvider();
    private volatile Boolean active;

    static StatusProvider getInstance() {
        return instance;
    }

    Boolean getActive() {
        return active;
    }

    void setActive(Boolean active) {
        this.active = active;
    }
}
