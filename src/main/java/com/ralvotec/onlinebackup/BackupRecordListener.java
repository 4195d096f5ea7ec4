package com.ralvotec.onlinebackup;

import java.util.EventListener;

/** Notified by EventDispatcher of a record backed up. */
public interface BackupRecordListener extends EventListener {
	public void recordBackedUp(BackupRecordEvent event);
}
