package com.ralvotec.onlinebackup;

import java.util.EventListener;

/** Notified by EventDispatcher of a message. */
public interface MessageListener extends EventListener {
	public void messageReceived(MessageEvent event);
}
