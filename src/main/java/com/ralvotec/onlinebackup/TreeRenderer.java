package com.ralvotec.onlinebackup;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.TreeCellRenderer;

/**
 * Draws the backup tab's tree: a TriStateCheckBox per folder showing its state, a plain label for
 * anything else (the loading placeholder). Each call makes a new box, as the editor adds a listener.
 */
public class TreeRenderer implements TreeCellRenderer {
	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
			boolean expanded, boolean leaf, int row, boolean hasFocus) {
		if (value instanceof BackupFolder) {
			BackupFolder folder = (BackupFolder) value;
			TriStateCheckBox box = new TriStateCheckBox(folder.toString());
			box.setBackupState(folder.getState());
			box.setOpaque(false);
			box.setEnabled(tree.isEnabled() && folder.isReady());
			return box;
		}
		return new JLabel(String.valueOf(value));
	}
}
