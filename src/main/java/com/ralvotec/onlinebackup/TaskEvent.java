package com.ralvotec.onlinebackup;

import java.util.EventObject;

/** A task started, finished or failed; the source is the task. */
public class TaskEvent extends EventObject {

    public static final int START = 0;
    public static final int FINISH = 1;
    public static final int ERROR = 2;

    private final int type;

    public TaskEvent(Object task, int type) {
        super(task);
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
