package com.ralvotec.onlinebackup;

import java.util.EventObject;

/**
 * The end of a job run by DefaultScheduler, with its count (the number of files backed up).
 */
public class JobEvent extends EventObject {
	private final long value;

	public JobEvent(Object source, long value) {
		super(source);
		this.value = value;
	}

	public long getValue() {
		return value;
	}
}
