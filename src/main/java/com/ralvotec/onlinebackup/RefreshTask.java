package com.ralvotec.onlinebackup;

/**
 * Lists a storage folder node's children on the scheduler, then marks it loaded.
 */
class RefreshTask implements Runnable {
	final FileTreeNode node;

	RefreshTask(FileTreeNode node) {
		this.node = node;
	}

	public void run() {
		FileTreeNode.refresh(node);
		node.setLoaded(true);
	}
}
