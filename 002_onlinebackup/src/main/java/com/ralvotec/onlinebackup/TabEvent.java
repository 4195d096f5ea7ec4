package com.ralvotec.onlinebackup;

import java.util.EventListener;

/** Notified by EventDispatcher of a tab change. */
public interface TabEvent extends EventListener {
	public void tabChanged(TabChangeEvent event);
}
