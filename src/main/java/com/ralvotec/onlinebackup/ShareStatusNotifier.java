/*
 * Holds one shared list of handlers. fire may be called from any thread: it posts one event-thread
 * task, which hands the status to each handler registered at the time the task runs.
 */
package com.ralvotec.onlinebackup;

import java.awt.EventQueue;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Delivers share status lines to the shares tab's ShareStatusHandlers on the event thread.
 */
class ShareStatusNotifier {

	private static final ShareStatusNotifier instance = new ShareStatusNotifier();

	private final List<ShareStatusHandler> listeners = new CopyOnWriteArrayList<>();

	static ShareStatusNotifier getInstance() {
		return instance;
	}

	void addListener(ShareStatusHandler listener) {
		listeners.add(listener);
	}

	void fire(ShareStatusResponse status) {
		EventQueue.invokeLater(() -> {
			for (ShareStatusHandler listener : listeners) {
				listener.statusReceived(status);
			}
		});
	}
}
