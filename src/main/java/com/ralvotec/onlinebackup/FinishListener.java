package com.ralvotec.onlinebackup;

import java.util.EventListener;

/** Notified by EventDispatcher when a run finished. */
public interface FinishListener extends EventListener {
	public void finished();
}
