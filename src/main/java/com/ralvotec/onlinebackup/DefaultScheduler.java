package com.ralvotec.onlinebackup;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.LongSupplier;

/**
 * The program's scheduler: one worker thread, started by start(), runs the queued tasks in order
 * (the tree's ticks, storage listings, the backup job). A job's count goes to the JobListeners.
 */
public class DefaultScheduler implements Scheduler {
	private static DefaultScheduler instance;
	private final LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<Runnable>();
	private final CopyOnWriteArrayList<JobListener> listeners = new CopyOnWriteArrayList<JobListener>();
	private Thread worker;

	public static synchronized DefaultScheduler getInstance() {
		if (instance == null) {
			instance = new DefaultScheduler();
		}
		return instance;
	}

	public synchronized void start() {
		if (worker != null) {
			return;
		}
		worker = new Thread(this::work);
		worker.setDaemon(true);
		worker.start();
	}

	public void add(Runnable task) {
		queue.add(task);
	}

	public void addListener(JobListener listener) {
		listeners.add(listener);
	}

	/** Queues a job; when it ends its count reaches the listeners as a JobEvent. */
	public void submit(LongSupplier job) {
		add(() -> {
			long value = 0;
			try {
				value = job.getAsLong();
			} finally {
				JobEvent event = new JobEvent(this, value);
				for (JobListener listener : listeners) {
					listener.onJobEvent(event);
				}
			}
		});
	}

	private void work() {
		while (true) {
			Runnable task;
			try {
				task = queue.take();
			} catch (InterruptedException e) {
				return;
			}
			try {
				task.run();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
	}
}
