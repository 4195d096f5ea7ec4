package com.ralvotec.onlinebackup;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.Timer;

/**
 * The expanding part of the folder list dialog, holding the list view: it grows (or shrinks) to a
 * target height in steps, then tells its callback (GridRowResizer keeps the height in the layout).
 */
class LayoutHolder extends JPanel implements ActionListener {
	final ConfigDialog dialog;
	private final ListView listView = new ListView();
	private final Timer timer = new Timer(15, this);
	private int targetHeight;
	private Callback callback;

	LayoutHolder(ConfigDialog dialog) {
		super(new BorderLayout());
		this.dialog = dialog;
		add(new JScrollPane(listView));
		setPreferredSize(new Dimension(300, 0));
	}

	ListView getListView() {
		return listView;
	}

	int getTargetHeight() {
		return targetHeight;
	}

	void setCallback(Callback callback) {
		this.callback = callback;
	}

	void expand(int height) {
		targetHeight = height;
		timer.start();
	}

	public void actionPerformed(ActionEvent e) {
		int left = targetHeight - getHeight();
		setSize(getWidth(), getHeight() + (Math.abs(left) < 10 ? left : left / 3));
		if (getHeight() == targetHeight) {
			timer.stop();
			if (callback != null) {
				callback.onFinished();
			}
			dialog.pack();
		}
	}
}
