/*
 * Lets a tree row be edited through the check box its renderer draws. isCellEditable accepts only
 * mouse clicks inside the top-left 15 by 15 pixel square of a BackupFolder row that is ready but
 * not enabled. getTreeCellEditorComponent then reuses the renderer's component and registers this
 * editor as its item listener. A toggle ends editing, and getCellEditorValue pushes the box's
 * state down through the folder and repaints the tree.
 */
package com.ralvotec.onlinebackup;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTree;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreePath;

public class CheckBoxTreeCellEditor extends AbstractCellEditor implements ItemListener, TreeCellEditor {
	Component editorComponent;
	BackupFolder node;
	TreeRenderer renderer;
	JTree tree;
	
	public CheckBoxTreeCellEditor(TreeRenderer renderer) {
		this.renderer = renderer;
	}

	@Override
	public Object getCellEditorValue() {
		// Only a check box carries a selection to propagate; any other component leaves the node
		// unchanged but the tree is still repainted.
		if(editorComponent instanceof JCheckBox) {
			node.propagateState(((JCheckBox)editorComponent).isSelected());
		}
		tree.repaint();
		return this.node;
	}

	/**
	 * Any toggle stops editing at once, so one click both changes and commits the state.
	 */
	public void itemStateChanged(ItemEvent event) {
		super.stopCellEditing();
	}

	public Component getTreeCellEditorComponent(JTree tree, Object value,
			boolean selected, boolean expanded, boolean leaf, int row) {
		final boolean singleStep=BackupSelectionManager.singleStep;
		// The renderer's component is reused with the selected and focus flags forced true.
		Component editor=renderer.getTreeCellRendererComponent(tree, value, true, expanded, leaf, row, true);
		this.node=(BackupFolder)value;
		this.editorComponent=editor;
		
		if(editor instanceof JCheckBox) {
			((JCheckBox)editor).addItemListener(this);
		}
		// The first tree seen is kept and is used for the repaint in getCellEditorValue.
		if(this.tree==null) {
			this.tree=tree;
		}
		if(BasePanel.loaded) {
			BackupSelectionManager.singleStep=!singleStep;
		}

		return editor;
	}
	@Override
	public boolean isCellEditable(EventObject event) {
		if(event instanceof MouseEvent) {
			MouseEvent mouseEvent=(MouseEvent) event;
			final JTree tree=(JTree) mouseEvent.getComponent();
			TreePath path=tree.getPathForLocation(mouseEvent.getX(), mouseEvent.getY());
			// A click on empty space below or beside the rows finds no path and never starts
			// editing.
			if(path==null) {
				return false;
			}
			Object value=path.getLastPathComponent();
			if(value instanceof BackupFolder && (((BackupFolder)value)).isReady() && !((BackupFolder)value).isEnabled()) {
				final Rectangle bounds=tree.getPathBounds(path);
				// only clicks inside the check box area start editing
				final Rectangle checkBoxBounds=new Rectangle((int)bounds.getX(), (int)bounds.getY(),
						15, 15);
				return checkBoxBounds.contains(new Point(mouseEvent.getPoint()));				
			}
		}
		return false;
	}

}
