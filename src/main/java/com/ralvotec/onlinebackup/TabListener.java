package com.ralvotec.onlinebackup;

import java.util.EventListener;

/** Notified by EventDispatcher of a tab change. */
public interface TabListener extends EventListener {
	public void tabChanged(TabChangeEvent event);
}
