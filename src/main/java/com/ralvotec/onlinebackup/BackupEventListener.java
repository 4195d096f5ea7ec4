package com.ralvotec.onlinebackup;

import java.util.EventListener;

/** Notified by EventDispatcher of backup events and file sizes (its backup listeners). */
public interface BackupEventListener extends EventListener {
	public void backupOccurred(BackupEvent event);

	public void backupChanged(BackupEvent event);

	public void backupUpdated(BackupEvent event);

	public void fileSizeChanged(FileSizeEvent event);
}
