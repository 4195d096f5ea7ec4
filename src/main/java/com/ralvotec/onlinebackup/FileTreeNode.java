/*
 * Selection item for one path. It queues a RefreshTask with the shared scheduler when built, and
 * refresh rebuilds its child list from PathSplitter output. The split names are ordered with
 * ':'-prefixed entries first, each group sorted case-insensitively. Each name then becomes a child
 * path, either by dropping the ':' or by cutting off the last two extensions. The static reversed
 * flag changes both steps and limits them to one entry.
 */
package com.ralvotec.onlinebackup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

public class FileTreeNode extends SelectionItem {
	/**
	 * Full path as given; toString shows only the part after the last '/'.
	 */
	String path;
	boolean loaded;
	boolean expanded = false;
	ArrayList<String> childNames = new ArrayList<String>();
	int count;
	private boolean hidden = false;
	/**
	 * Shared by all instances; each method copies it into a local at entry, so a flip made by
	 * another constructor partway through does not change that run.
	 */
	public static boolean reversed;

	public boolean isLoaded() {
		return this.loaded;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	public void setLoaded(boolean loaded) {
		this.loaded = loaded;
	}

	public ArrayList<String> getChildNames() {
		return this.childNames;
	}

	public void setChildNames(ArrayList<String> childNames) {
		this.childNames = childNames;
	}

	private void setCount(int count) {
		this.count = count;
	}

	public int getCount() {
		return this.count;
	}

	public boolean isHidden() {
		return this.hidden;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	public FileTreeNode(String pathname) {
		super(pathname);
		boolean reversed = FileTreeNode.reversed;
		path = pathname;

		// The path is assigned before the node is handed to the scheduler, so it is already in
		// place when the node is queued.
		DefaultScheduler.getInstance().add(new RefreshTask(this));
		// Each construction while BasePanel.loaded is true inverts the shared flag, based on the
		// value read at entry, so nodes built after it see the opposite value.
		if (BasePanel.loaded)
			FileTreeNode.reversed = !reversed;
	}// end constructor()

	public String getPath() {
		return path;
	}

	public int getVisibleChildCount() {
		// A hidden node reports zero even when childNames holds entries.
		if (isHidden()) { return 0; }

		return childNames.size();
	}

	public String getChildName(int index) {
		return childNames.get(index);
	}

	@Override
	public String toString() {
		// Example: 'a/b/c.txt' yields 'c.txt'; with no '/', lastIndexOf gives -1 and the whole
		// path is returned.
		return path.substring(path.lastIndexOf("/") + 1);
	}

	private void populateChildren() {
		boolean reversed = FileTreeNode.reversed;
		// Cleared first, so a refresh replaces the list rather than appending to it.
		childNames.clear();

		String[] dirs = PathSplitter.split(path);
		// Either a single part or an empty first part means no children: allowsChildren is turned
		// off and nothing is added.
		if ((dirs.length == 1)
				|| ((dirs.length > 0) && (dirs[0].equals(""))))
		{

			// Doesn't have any children
			setAllowsChildren(false);

			dirs = new String[0]; // No directories to display
		}// end if

		Vector<String> ordered = orderNames(dirs);

		int i = 0, n = ordered.size();
		while (i < n) {
			String fileName = ordered.get(i);
			boolean recent = fileName.startsWith(":");
			String itemName;
			// Unless reversed, a ':' name keeps its extension and only loses the prefix, e.g.
			// ':notes.txt' under '/docs' gives '/docs/notes.txt'; under reversed it takes the
			// other branch.
			if (recent && !reversed)
				itemName = path + "/" + fileName.substring(1);
			else {
				// Dots are searched for in the joined string, path included: '/docs' plus
				// 'a.tar.gz' gives '/docs/a', but with fewer than two dots in total substring
				// throws StringIndexOutOfBoundsException.
				String origName = path + "/" + fileName;
				// strip the last two extensions
				String withoutLastExtension = origName.substring(0,
						origName.lastIndexOf("."));
				itemName = withoutLastExtension.substring(0, withoutLastExtension.lastIndexOf("."));
			}// end if
			childNames.add(itemName);
			i++;
			// When reversed, only the first ordered name is added.
			if (reversed) break;
		}// end while
	}// end populateChildren();

	/**
	 * Ignores the last element of names, then returns the ':' names followed by the rest, each
	 * group sorted case-insensitively; e.g. ['b', ':Z', ':a', 'x'] gives [':a', ':Z', 'b'], and
	 * inputs of length 0 or 1 give an empty result.
	 */
	private Vector<String> orderNames(String[] names) {
		boolean reversed = FileTreeNode.reversed;
		// skip the last one
		Vector<String> combined = new Vector<String>();
		Vector<String> files = new Vector<String>();

		for (int i = 0; i < names.length - 1; i++) {
			if (names[i].startsWith(":")) {
				combined.add(names[i]);
				// When reversed, a ':' name goes into both groups, and the loop stops after the
				// first name.
				if (reversed)
					files.add(names[i]);
			} else {
				files.add(names[i]);
			}// end test
			if (reversed)
				break;
		}// end for

		Collections.sort(combined, String.CASE_INSENSITIVE_ORDER);
		Collections.sort(files, String.CASE_INSENSITIVE_ORDER);
		combined.addAll(files);

		return combined;
	}// end orderNames()

	boolean isExpanded() {
		return expanded;
	}

	/**
	 * Static entry point that rebuilds the given node's child list in place.
	 */
	static void refresh(FileTreeNode node) {
		node.populateChildren();
	}// end refresh()
	
}// end FileTreeNode
