package com.ralvotec.onlinebackup;

import java.util.EventListener;

/** Notified by EventDispatcher of a changed file. */
public interface FileListener extends EventListener {
	public void fileChanged(FileEvent event);
}
