package com.ralvotec.onlinebackup;

import java.util.EventListener;

/** Notified by EventDispatcher of a state change. */
public interface StateListener extends EventListener {
	public void stateChanged(StateEvent event);
}
