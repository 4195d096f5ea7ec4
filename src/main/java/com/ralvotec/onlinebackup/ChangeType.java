package com.ralvotec.onlinebackup;

/**
 * What the selections say about a path, folded in list order by BackupSelectionManager.getChangeType:
 * the path itself is in (or out of) the backup set, or only something below it was added (or
 * removed). The newer selection wins; one below the path does not undo the path's own state.
 */
public enum ChangeType {
	NOT_CHANGED, ADDED_TO_BACKUPSET, ADDED_TO_TREE, REMOVED_FROM_BACKUPSET, REMOVED_FROM_TREE;

	/** Folds in an include: of the path itself or an ancestor (below false), or of a descendant. */
	public static ChangeType incrementChangedType(ChangeType current, boolean exact, boolean below) {
		if (!below || exact || current == ADDED_TO_BACKUPSET) {
			return ADDED_TO_BACKUPSET;
		}
		return ADDED_TO_TREE;
	}

	/** Folds in an exclude: of the path itself or an ancestor (below false), or of a descendant. */
	public static ChangeType decrementChangedType(ChangeType current, boolean exact, boolean below) {
		if (!below || exact || current == REMOVED_FROM_BACKUPSET) {
			return REMOVED_FROM_BACKUPSET;
		}
		return REMOVED_FROM_TREE;
	}
}
