package com.ralvotec.onlinebackup;

/** Listener of a task's start, end and failure; EventDispatcher delivers TaskEvents through taskChanged. */
public interface TaskListener extends java.util.EventListener {

    void onStart(TaskEvent event);

    void onFinish(TaskEvent event);

    void onError(TaskEvent event);

    /** Calls the method of the event's type. */
    default void taskChanged(TaskEvent event) {
        switch (event.getType()) {
            case TaskEvent.START -> onStart(event);
            case TaskEvent.FINISH -> onFinish(event);
            default -> onError(event);
        }
    }
}
