package com.ralvotec.onlinebackup;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTree;
import javax.swing.tree.TreeCellRenderer;

/**
 * Draws a folder of the share tree as a check box, ticked when it is among the checked folders.
 */
class ShareTreeCellRenderer implements TreeCellRenderer {

	final TreeCheckHandler handler;

	private final JCheckBox box = new JCheckBox();

	ShareTreeCellRenderer(TreeCheckHandler handler) {
		this.handler = handler;
	}

	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
			boolean leaf, int row, boolean hasFocus) {
		return configure(box, value);
	}

	/** Sets the check box to show the folder node. */
	JCheckBox configure(JCheckBox checkBox, Object value) {
		checkBox.setText(value.toString());
		checkBox.setBackground(Color.white);
		checkBox.setSelected(handler.p.shareModel.getSelectedPaths().contains(((FolderTreeNode) value).getUserObject()));
		return checkBox;
	}
}
