package com.ralvotec.onlinebackup;

import java.util.HashMap;

/**
 * The share tree's nodes by folder path: a path's node is made on its first request.
 */
class TreeNodeCache {

	private static final HashMap<String, FolderTreeNode> nodes = new HashMap<>();

	static synchronized FolderTreeNode getNode(String path) {
		return nodes.computeIfAbsent(path, FolderTreeNode::new);
	}

	static synchronized void clear() {
		nodes.clear();
	}
}
