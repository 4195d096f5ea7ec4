/*
 * Carries a BackupRecord as its event source; getRecord casts that source back.
 */
package com.ralvotec.onlinebackup;

import java.util.EventObject;

/** A backup record received. */
public class RecordEvent extends EventObject {
	public RecordEvent(BackupRecord record) {
		super(record);
	}

	public BackupRecord getRecord() {
		return (BackupRecord) source;
	}
}
