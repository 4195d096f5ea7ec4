package com.ralvotec.onlinebackup;

import java.io.File;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A folder of the share tree; its user object is the folder's path, it shows the folder's name.
 */
class FolderTreeNode extends DefaultMutableTreeNode {

	FolderTreeNode(String path) {
		super(path);
	}

	@Override
	public String toString() {
		String name = new File((String) getUserObject()).getName();
		return name.isEmpty() ? (String) getUserObject() : name;
	}
}
