package com.ralvotec.onlinebackup;

import java.util.EventListener;

/** Notified by EventDispatcher when a refresh is requested. */
public interface RefreshListener extends EventListener {
	public void refresh();
}
