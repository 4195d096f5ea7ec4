package com.ralvotec.onlinebackup;

import java.util.EventListener;

/** 
 * A listener which is notified when a start is requested.
 */
public interface StartListener extends EventListener {
	public void start();
}
