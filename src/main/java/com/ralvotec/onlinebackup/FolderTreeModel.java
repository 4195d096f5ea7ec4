package com.ralvotec.onlinebackup;

import java.io.File;
import java.util.TreeSet;

import javax.swing.tree.DefaultTreeModel;

/**
 * The folders that can be shared: the folders holding backed-up files (DefaultStorage) under their
 * parent folders, below the given root.
 */
class FolderTreeModel extends DefaultTreeModel {

	FolderTreeModel(FolderTreeNode root) {
		super(root);
		for (String folder : new TreeSet<>(DefaultStorage.getInstance().getFolders())) {
			add(root, new File(folder));
		}
	}

	private FolderTreeNode add(FolderTreeNode root, File folder) {
		File parent = folder.getParentFile();
		FolderTreeNode parentNode = parent == null ? root : add(root, parent);
		FolderTreeNode node = TreeNodeCache.getNode(folder.getPath());
		if (node.getParent() != parentNode) {
			parentNode.add(node);
		}
		return node;
	}
}
