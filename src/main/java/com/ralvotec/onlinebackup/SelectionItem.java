package com.ralvotec.onlinebackup;

/**
 * An item of the backup selection, known by its path: a folder (BackupFolder), a backed-up file
 * (BackupFile) or a storage folder (FileTreeNode). Not a DefaultMutableTreeNode, whose getPath()
 * returns the TreeNode[] path; the backup tab's tree model shows the items themselves.
 */
public abstract class SelectionItem {
	private boolean allowsChildren = true;

	public SelectionItem(String path) {
	}

	public abstract String getPath();

	public boolean getAllowsChildren() {
		return allowsChildren;
	}

	public void setAllowsChildren(boolean allowsChildren) {
		this.allowsChildren = allowsChildren;
	}
}
