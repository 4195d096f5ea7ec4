package com.ralvotec.onlinebackup;

import java.awt.BorderLayout;

import javax.swing.JList;
import javax.swing.JPanel;

/**
 * A panel listing the labels of LabelListModel.
 */
class ParentPanel extends JPanel {

	final JList list = new JList(new LabelListModel(this));

	ParentPanel() {
		super(new BorderLayout());
		add(list, BorderLayout.CENTER);
	}
}
