package com.ralvotec.onlinebackup;

import java.util.EventListener;

/** Notified by EventDispatcher when a stop occurred. */
public interface StopListener extends EventListener {
	public void stopped();
}
