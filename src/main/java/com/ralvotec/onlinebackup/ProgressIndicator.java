package com.ralvotec.onlinebackup;

import java.awt.EventQueue;

import javax.swing.JProgressBar;

/**
 * The backup run's progress bar: busy (moving) while a backup runs; its value counts the files done.
 */
public class ProgressIndicator extends JProgressBar {
	private static ProgressIndicator instance;

	public static synchronized ProgressIndicator getInstance() {
		if (instance == null) {
			instance = new ProgressIndicator();
		}
		return instance;
	}

	/** Callable from any thread. */
	public void setBusy(boolean busy) {
		EventQueue.invokeLater(() -> setIndeterminate(busy));
	}

	/** The files done so far of total; callable from any thread. */
	public void setProgress(int done, int total) {
		EventQueue.invokeLater(() -> {
			setMaximum(total);
			setValue(done);
		});
	}
}
