package com.ralvotec.onlinebackup;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the folder loads (FolderLoadTask) on a growing pool: a folder's load waits for its
 * subfolders' loads, so each load gets a thread of its own.
 */
public class FolderLoadPool {
	private static final FolderLoadPool instance = new FolderLoadPool();
	private final ExecutorService pool = Executors.newCachedThreadPool(task -> {
		Thread thread = new Thread(task);
		thread.setDaemon(true);
		return thread;
	});

	public static FolderLoadPool getInstance() {
		return instance;
	}

	public void schedule(Runnable task) {
		pool.execute(task);
	}
}
