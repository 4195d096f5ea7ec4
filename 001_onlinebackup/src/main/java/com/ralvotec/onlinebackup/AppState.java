package com.ralvotec.onlinebackup;

/**
 * Whether the server answered the last account query.
 */
class AppState {

    private static final AppState instance = new AppState();
    private volatile boolean answered;

    static AppState j() {
        return instance;
    }

    boolean k() {
        return answered;
    }

    void a(boolean answered) {
        this.answered = answered;
    }
}
