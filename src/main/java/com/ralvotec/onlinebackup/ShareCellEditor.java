package com.ralvotec.onlinebackup;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

/**
 * Opens a name, e-mails or access cell of the share table as read-only text, to select and copy it.
 */
class ShareCellEditor extends DefaultCellEditor {

	ShareCellEditor() {
		super(new JTextField());
		((JTextField) getComponent()).setEditable(false);
	}
}
