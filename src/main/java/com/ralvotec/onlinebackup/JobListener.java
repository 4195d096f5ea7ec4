package com.ralvotec.onlinebackup;

/**
 * Hears of the end of each job DefaultScheduler runs.
 */
public interface JobListener extends java.util.EventListener {
	void onJobEvent(JobEvent evt);
}
