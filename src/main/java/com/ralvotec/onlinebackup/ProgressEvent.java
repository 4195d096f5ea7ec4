package com.ralvotec.onlinebackup;

import java.util.EventObject;

/** A progress report with an int state. */
public class ProgressEvent extends EventObject {

    private final int state;

    public ProgressEvent(Object source, int state) {
        super(source);
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
