package com.ralvotec.onlinebackup;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The run card of the backup tab: the progress of a backup, the count of files done, and the way
 * back to the folder tree (statusComponent, usable once the run is over).
 */
class ServerPanel extends JPanel {
	final JButton statusComponent = new JButton();
	final JLabel countLabel = new JLabel();

	ServerPanel(BackupJob job) {
		super(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		add(ProgressIndicator.getInstance(), c);
		add(countLabel, c);
		add(statusComponent, c);
		statusComponent.addActionListener(new BackupJobForwarder(job));
		EventDispatcher.getInstance().addStatusListener(new ServerStatusListener(this));
	}
}
