package com.ralvotec.onlinebackup;

import javax.swing.DefaultListModel;
import javax.swing.JList;

/**
 * The folder list dialog's second list, in its expanding part.
 */
class ListView extends JList<Object> {
	ListView() {
		super(new DefaultListModel<Object>());
	}
}
