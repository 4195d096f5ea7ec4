package com.ralvotec.onlinebackup;

/**
 * Listener of backup status changes (a BackupEvent; its int status is the state), the status
 * listener of EventDispatcher. statusChanged and onStatusChanged are one call under two names:
 * an implementation overrides one of them and the other reaches it.
 */
public interface EventHandler extends java.util.EventListener {

    default void statusChanged(BackupEvent event) {
        onStatusChanged(event);
    }

    default void onStatusChanged(BackupEvent event) {
        statusChanged(event);
    }
}
