package com.ralvotec.onlinebackup;

/**
 * Whether the server answered the last account query.
 */
class AppState {

    private static final AppState instance = new AppState();
    private volatile boolean answered;

    static AppState getInstance() {
        return instance;
    }

    boolean isAnswered() {
        return answered;
    }

    void setAnswered(boolean answered) {
        this.answered = answered;
    }
}
