package com.ralvotec.onlinebackup;

import java.util.EventListener;

/** Notified by RotatingFileOutputStream of each file it closed. */
public interface RotationListener extends EventListener {
	public void fileRotated(FileRotatedEvent event);
}
