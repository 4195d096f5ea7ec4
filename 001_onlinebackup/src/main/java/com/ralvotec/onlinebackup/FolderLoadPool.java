package com.ralvotec.onlinebackup;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the folder loads (FolderLoadTask) on a growing pool: a folder's load waits for its
 * subfolders' loads, so each load gets a thread of its own.
 */
public class Scheduler3 {
	private static final Scheduler3 instance = new Scheduler3();
	private final ExecutorService pool = Executors.newCachedThreadPool(task -> {
		Thread thread = new Thread(task);
		thread.setDaemon(true);
		return thread;
	});

	public static Scheduler3 getInstance() {
		return instance;
	}

	public void schedule(Runnable task) {
		pool.execute(task);
	}
}
