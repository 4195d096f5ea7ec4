/*
 * Edits a share-tree folder with its own check box, set up by the renderer's configure so it
 * matches the drawn state. getTreeCellEditorComponent records the node's path before returning the
 * box. A click then adds that path to, or removes it from, the share model's checked folders,
 * notifies the renderer's handler and ends editing, so the tree draws the row with the renderer
 * again.
 */
package com.ralvotec.onlinebackup;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTree;
import javax.swing.tree.TreeCellEditor;

/**
 * Checks or unchecks a folder of the share tree: the folder joins or leaves the checked folders,
 * then the renderer's TreeCheckHandler runs.
 */
class ShareTreeCellEditor extends AbstractCellEditor implements TreeCellEditor {

	private final ShareTreeCellRenderer renderer;

	private final JCheckBox box = new JCheckBox();

	private String path;

	ShareTreeCellEditor(ShareTreeCellRenderer renderer) {
		this.renderer = renderer;
		box.addActionListener(this::toggle);
	}

	public Component getTreeCellEditorComponent(JTree tree, Object value, boolean isSelected, boolean expanded,
			boolean leaf, int row) {
		path = (String) ((FolderTreeNode) value).getUserObject();
		return renderer.configure(box, value);
	}

	public Object getCellEditorValue() {
		return path;
	}

	private void toggle(ActionEvent evt) {
		if (box.isSelected()) {
			renderer.handler.p.shareModel.getSelectedPaths().add(path);
		} else {
			renderer.handler.p.shareModel.getSelectedPaths().remove(path);
		}
		renderer.handler.actionPerformed(evt);
		stopCellEditing();
	}
}
