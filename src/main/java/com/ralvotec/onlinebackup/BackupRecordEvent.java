package com.ralvotec.onlinebackup;

import java.util.EventObject;

/** A backup record that was backed up. */
public class BackupRecordEvent extends EventObject {
	public BackupRecordEvent(BackupRecord record) {
		super(record);
	}

	public BackupRecord getRecord() {
		return (BackupRecord) source;
	}
}
