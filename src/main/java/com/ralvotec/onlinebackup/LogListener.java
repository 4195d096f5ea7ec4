package com.ralvotec.onlinebackup;

import java.util.EventListener;

/** Notified by EventDispatcher.fireStatus of a logged entry. */
public interface LogListener extends EventListener {
	public void logged(LogEvent event);
}
