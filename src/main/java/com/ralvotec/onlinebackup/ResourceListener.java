package com.ralvotec.onlinebackup;

import java.util.EventListener;

/** Notified by EventDispatcher of a changed resource. */
public interface ResourceListener extends EventListener {
	public void resourceChanged(ResourceEvent event);
}
