package com.ralvotec.onlinebackup;

/**
 * The state of a folder's own files, and whether files were added to or removed from them.
 */
public class ComponentState {
	private final FolderState component;
	private final boolean active;
	private final boolean selected;

	public ComponentState(FolderState component, boolean active, boolean selected) {
		this.component = component;
		this.active = active;
		this.selected = selected;
	}

	public FolderState getComponent() {
		return component;
	}

	/** Whether files were added. */
	public boolean isActive() {
		return active;
	}

	/** Whether files were removed. */
	public boolean isSelected() {
		return selected;
	}
}
