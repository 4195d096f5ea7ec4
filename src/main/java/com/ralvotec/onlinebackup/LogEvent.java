package com.ralvotec.onlinebackup;

import java.util.EventObject;

/** Event carrying a logged entry as its source. */
public class LogEvent extends EventObject {
	public LogEvent(BackupEntry entry) {
		super(entry);
	}

	public BackupEntry getEntry() {
		return (BackupEntry) source;
	}

	@Override
	public String toString() {
		return getEntry().toString();
	}
}
