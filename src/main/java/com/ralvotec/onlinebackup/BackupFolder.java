/*
 * Tracks one directory's backup selection and works out whether it is fully, partly or not
 * selected. Construction clears the ready flag and queues a FolderLoadTask on a shared pool;
 * getFilesToBackup, getFilesToRemove and stateOf poll until setReady(true) is called, as resync
 * does after reloading. reload runs scanFiles, which checks each regular file against stored
 * hashes, the backup-set entries and the BackupSelectionManager registry to fill includedFiles.
 * update then merges that file selection with the states of child folders into state. setSelection
 * records user edits in addedFiles and removedFiles as changes on top of includedFiles, and update
 * folds them back in.
 */
package com.ralvotec.onlinebackup;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Vector;
import java.util.regex.Pattern;

public class BackupFolder extends SelectionItem {

	String path = null;
	/**
	 * update reloads this from FileIndexer on every call, and update's checks treat null as
	 * nothing stored for this folder.
	 */
	private HashSet<String> pendingFiles;
	private boolean enabled = false;
	private boolean loaded = false;
	/**
	 * scheduleLoad copies this from getFiles() before the load runs, so a new folder starts at 0
	 * because files is still null.
	 */
	private int fileCount = 0;

	public synchronized int getFileCount() {
		return fileCount;
	}

	/**
	 * A null array leaves the previous count in place.
	 */
	public synchronized void setFileCount(File[] files) {
		if (files != null) {
			this.fileCount = files.length;
		}
	}

	public boolean isLoaded() {
		return loaded;
	}

	public synchronized void setLoaded(boolean loaded) {
		this.loaded = loaded;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public HashSet<String> getPendingFiles() {
		return pendingFiles;
	}

	/**
	 * Null means not known yet; computeChildState counts a null child as unknown and then returns
	 * null for the parent.
	 */
	FolderState state = null;

	public void setState(FolderState state) {
		this.state = state;
	}

	public void setAllSelected(boolean allSelected) {
		if (allSelected) {
			this.state = FolderState.FULL;
		} else {
			this.state = FolderState.EMPTY;
		}
	}

	public int countFiles() {
		return files.length;
	}

	public ArrayList<String> getIncludedFiles() {
		return includedFiles;
	}

	public HashMap<String, HashSet<String>> getFileHashes() {
		return fileHashes;
	}

	/**
	 * allFiles holds every listed entry, and only its regular files are ever selected. files is
	 * read as the subfolder list, because computeStatus subtracts it from allFiles and
	 * computeChildState looks each entry up as a BackupFolder.
	 */
	File[] allFiles;
	private File[] files;
	/**
	 * Rebuilt by computeChildState, with one slot per entry of files in the same order.
	 */
	FolderState[] childStates;

	public File[] getFiles() {
		if (files == null) {
			return new File[0];
		}

		return files;
	}

	public File[] getAllFiles() {
		if (allFiles == null) {
			return new File[0];
		}

		return allFiles;
	}

	public FolderState getState() {
		return this.state;
	}

	/**
	 * Keys come from toFolderKey of a file's absolute path, and reload(true) replaces the whole
	 * map.
	 */
	HashMap<String, HashSet<String>> fileHashes = new HashMap<String, HashSet<String>>();
	/**
	 * includedFiles is the committed selection, while addedFiles and removedFiles hold pending
	 * changes; isFileSelected checks added first, then removed, then included.
	 */
	ArrayList<String> includedFiles = new ArrayList<String>();
	ArrayList<String> addedFiles = new ArrayList<String>();
	ArrayList<String> removedFiles = new ArrayList<String>();

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	FileFilter fileFilter = new ExcludeFilter(this);

	FileFilter dirFilter = new IncludeFilter(this);

	private boolean ready = false;

	public synchronized boolean isReady() {
		return ready;
	}

	public synchronized void setReady(boolean ready) {
		this.ready = ready;
	}

	public BackupFolder(String path) {
		super(path);
		this.path = path;
		scheduleLoad(false);
	}

	/**
	 * scanFiles has to run before update, because computeStatus reads the includedFiles it fills;
	 * without force the existing lists and hashes are kept.
	 */
	public final void reload(boolean force) {
		if (force) {
			clearLists();
			addedFiles.clear();
			removedFiles.clear();

			fileHashes = FileIndexer.loadFileHashes(DefaultStorage.getInstance(), toFolderKey(path), true);
		}

		scanFiles();
		update();
	}

	/**
	 * Ready stays false during the reload, so threads polling isReady do not read half-rebuilt
	 * lists.
	 */
	public final void resync() {
		setReady(false);
		reload(true);
		setReady(true);
	}

	/**
	 * The file count is taken from the listing as it stands now, before the queued task can change
	 * it.
	 */
	public final void scheduleLoad(boolean force) {
		setReady(false);
		this.setFileCount(getFiles());
		FolderLoadPool.getInstance().schedule(new FolderLoadTask(this, force));
	}

	private File[] listFilesFiltered(String dirPath, FileFilter ff) {
		File dir = new File(dirPath);
		File[] files = dir.listFiles(ff);

		// listFiles returns null for a non-directory or a failed listing; an empty array lets
		// callers loop without a null check.
		if (files == null) {
			files = new File[0];
		}

		return files;
	}

	/**
	 * Static accessor that sets the private files array on the given folder and returns the array
	 * it was given.
	 */
	static File[] assignFiles(BackupFolder inst, File[] files) {
		return inst.files = files;
	}

	static File[] listFilesOf(BackupFolder inst, String dir, FileFilter ff) {
		return inst.listFilesFiltered(dir, ff);
	}

	public boolean isAllowed(String path) {
		return ProtectionRegistry.getInstance().isAllowed(path + File.separator);
	}

	public boolean isBlocked(String path) {
		return ProtectionRegistry.getInstance().isBlocked(path + File.separator);
	}

	/**
	 * With a root prefix, "data" becomes separator + "data" and a lone separator stays as it is;
	 * otherwise one trailing separator is dropped, so "/home/u/" becomes "/home/u".
	 */
	private String toFolderKey(String path) {
		if (DataLoader.needsRootPrefix()) {
			if (path.equals(File.separator)) {
				return path;
			}
			return File.separator + path;
		}

		if (path.endsWith(File.separator)) {
			path = path.substring(0, path.length() - 1);
		}
		return path;
	}

	/**
	 * Returns null for an unregistered path unless waitReady is set; in that case it creates the
	 * folder and polls every 10 ms until it is ready, and an interrupt is printed before the loop
	 * goes on.
	 */
	private FolderState stateOf(String path, boolean waitReady) {
		int count = 0;
		BackupFolder item = (BackupFolder) BackupSelectionManager.getItem(path);

		if (item == null && !waitReady) {
			return null;
		}
		if (item == null) {
			item = BackupSelectionManager.getOrCreateFolder(path);
		}

		while (!item.isReady()) {
			count++;
			try {
				Thread.sleep(10);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return item.getState();
	}

	/**
	 * Built once when the class loads: entries 0 and 1 are the prefixes that normalizePath and
	 * indexOfEntry test, and entry 2 is the display name for a nameless root.
	 */
	private static final String[] labels;
	static {
		String[] decodedLabels = new String[3];

		String encodedLabel0 = "";
		decodedLabels[0] = decodeLabel(encodedLabel0).intern();

		String encodedLabel1 = "";
		decodedLabels[1] = decodeLabel(encodedLabel1).intern();

		String encodedLabel2 = "";
		decodedLabels[2] = decodeLabel(encodedLabel2).intern();

		labels = decodedLabels;
	}

	// XOR-decodes one entry of the string table
	private static String decodeLabel(String encodedLabel) {
		char[] encodedChars = encodedLabel.toCharArray();

		for (int decodeIndex = 0; decodeIndex < encodedChars.length; decodeIndex++) {
			encodedChars[decodeIndex] = (char) (encodedChars[decodeIndex] ^ getXorByte(decodeIndex));
		}

		return new String(encodedChars);
	}

	/**
	 * For each of the two prefixes in turn, an entry that also has a colon loses its first
	 * character and everything from its last colon on, then passes through toFolderKey.
	 */
	private String normalizePath(String path) {
		if (path.startsWith(labels[0]) && path.contains(":")) {
			int colonIndex = path.lastIndexOf(":");
			path = path.substring(1, colonIndex);
		}

		if (path.startsWith(labels[1]) && path.contains(":")) {
			int colonIndex = path.lastIndexOf(":");
			path = path.substring(1, colonIndex);
		}

		return toFolderKey(path);
	}

	/**
	 * Character i uses key i % 5, so the key repeats every five characters.
	 */
	private static int getXorByte(int index) {
		switch (index % 5) {
		case 0:
			return 'N';
		case 1:
			return 'o';
		case 2:
			return 'K';
		case 3:
			return 127;
		default:
			return 25;
		}
	}

	/**
	 * Skips the first two entries. It returns +i for the first entry covering the path with a plus
	 * sign and -i for a minus sign; i starts at 2, so the sign is never lost on 0. A separator is
	 * added to both sides, so for path "/a/b/c.txt" an entry that normalizes to "+/a/b" matches,
	 * while one for "+/a/bc" does not. The earliest match wins, not the longest.
	 */
	private Integer indexOfPrefix(ArrayList<String> entries, String path) {
		String plus = toFolderKey("+" + path);
		String minus = toFolderKey("-" + path);

		for (int i = 2; i < entries.size(); i++) {
			String entry = entries.get(i);
			entry = normalizePath(entry);
			if ((plus + File.separator).startsWith(entry + File.separator)) {
				return i;
			} else if ((minus + File.separator).startsWith(entry
					+ File.separator)) {
				return -i;
			}
		}
		return null;
	}

	/**
	 * Returns the first index from 2 on whose normalized entry is a prefix of the hash with
	 * labels[0] in front; unlike indexOfPrefix, no separator boundary is needed here.
	 */
	private Integer indexOfEntry(ArrayList<String> entries, String path) {
		String labeledPath = labels[0] + path;

		for (int index = 2; index < entries.size(); index++) {
			String entry = entries.get(index);
			entry = normalizePath(entry);

			if (labeledPath.startsWith(entry)) {
				return index;
			}
		}

		return null;
	}

	/**
	 * Null means the registry says nothing either way; being included beats being removed.
	 */
	private Boolean checkRegistry(String path) {
		if (BackupSelectionManager.isIncluded(path)) {
			return true;
		}
		if (BackupSelectionManager.isRemoved(path)) {
			return false;
		}
		return null;
	}

	/**
	 * True for a covering plus entry and false for a minus entry; null when there are no entries
	 * or none covers the path.
	 */
	private Boolean checkConfig(String path) {
		Vector paths = BackupSetStore.getInstance().getEntries();

		if (paths == null) {
			return null;
		}

		ArrayList<String> list = new ArrayList<String>(paths);
		Integer index = indexOfPrefix(list, path);

		if (index == null) {
			return null;
		}

		return index > 0 ? true : false;
	}

	/**
	 * Both sources are always queried, and the registry overrides the backup-set entries.
	 */
	private Boolean resolveState(String path) {
		Boolean configState = checkConfig(path);
		Boolean registryState = checkRegistry(path);

		if (registryState != null) {
			return registryState;
		}
		if (configState != null) {
			return configState;
		}

		return null;
	}

	/**
	 * Drops the leading sign character and creates a folder for each cumulative prefix: "+/a/b"
	 * splits into "", "a" and "b" and creates "", "/a" and "/a/b".
	 */
	private void registerParents(String path) {
		String[] segments = path.substring(1).split(
				Pattern.quote(File.separator));
		String currentPath = "";

		for (String segment : segments) {
			currentPath += segment;
			BackupSelectionManager.getOrCreateFolder(currentPath);
			currentPath += File.separator;
		}
	}

	/**
	 * True when any entry from index 2 on starts with the sign plus this path, so entries below it
	 * count as well. The parents of the first such entry are registered as a side effect.
	 */
	private boolean matchConfig(String path) {
		Vector entries = BackupSetStore.getInstance().getEntries();

		if (entries == null) {
			return false;
		}

		ArrayList array = new ArrayList<String>(entries);
		String accessPlus = "+" + path;
		String accessMinus = "-" + path;

		for (int index = 2; index < array.size(); index++) {
			String entry = (String) array.get(index);

			if (entry.startsWith(accessPlus)) {
				registerParents(entry);
				return true;
			} else if (entry.startsWith(accessMinus)) {
				registerParents(entry);
				return true;
			}
		}

		return false;
	}

	/**
	 * Appends to includedFiles without clearing it, so a caller that wants a fresh list clears
	 * first, as reload(true) does.
	 */
	public void scanFiles() {
		if (allFiles == null) {
			return;
		}

		for (File f : allFiles) {
			if (f.isFile()) {
				Boolean state = resolveState(f.getAbsolutePath());
				String key = toFolderKey(f.getAbsolutePath());

				Boolean hasHashes = fileHashes.containsKey(key);
				HashSet<String> hashes = fileHashes.get(key);
				Boolean fileState = resolveFileState(f.getAbsolutePath(),
						state, hashes);
				if (shouldInclude(fileState, hasHashes)) {
					includedFiles.add(f.getAbsolutePath());
				}
			}
		}
	}

	/**
	 * With stored hashes a file is kept unless its state is explicitly false; without them it is
	 * kept only when its state is explicitly true.
	 */
	private boolean shouldInclude(Boolean state, boolean hasHashes) {
		if (hasHashes) {
			if (state == null) {
				return true;
			} else if (state) {
				return true;
			} else if (!state) {
				return false;
			}
		}

		if (!hasHashes) {
			if (state == null) {
				return false;
			} else if (state) {
				return true;
			} else if (!state) {
				return false;
			}
		}

		return false;
	}

	public void clearLists() {
		includedFiles.clear();
		addedFiles.clear();
		removedFiles.clear();
	}

	public boolean isFileSelected(File file) {
		if (addedFiles.contains(file.getAbsolutePath())) {
			return true;
		} else if (removedFiles.contains(file.getAbsolutePath())) {
			return false;
		} else if (includedFiles.contains(file.getAbsolutePath())) {
			return true;
		}
		return false;
	}

	/**
	 * Example: included [a,b], added [] and selected [b,c] give removed = [a], changes = [b,c]
	 * minus [a,b] = [c], so added = [c]. Both lists are then reported to the manager as pending.
	 */
	public void setSelection(ArrayList<String> selectedFiles) {
		ArrayList<String> changes = (ArrayList<String>) selectedFiles.clone();

		removedFiles = (ArrayList<String>) includedFiles.clone();
		removedFiles.removeAll(changes);
		// removedFiles are no longer included

		includedFiles.removeAll(addedFiles);

		changes.removeAll(includedFiles);
		// changes are only the files that got added now

		addedFiles = changes; // now includes all new files
		BackupSelectionManager.addPendingPaths(addedFiles);
		BackupSelectionManager.addPendingPaths(removedFiles);
	}

	/**
	 * A file counts only when it is selected and not in includedFiles, which leaves the regular
	 * files in addedFiles.
	 */
	public ArrayList<File> getFilesToBackup() {
		while (!isReady()) {
			try {
				Thread.sleep(10);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		ArrayList<File> result = new ArrayList<File>();

		for (File file : getAllFiles()) {
			if (file.isFile()) {

				boolean backedUp = getIncludedFiles().contains(
						file.getAbsolutePath());

				if (isFileSelected(file) && !backedUp) {
					// active file not backed up, so backup
					result.add(file);
				}
			}
		}
		return result;
	}

	/**
	 * These are the included files that are now deselected, through removedFiles, and each is
	 * mapped to its stored hashes, which may be null when the map has no key for it.
	 */
	public HashMap<File, HashSet<String>> getFilesToRemove() {
		while (!isReady()) {
			try {
				Thread.sleep(10);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		HashMap<File, HashSet<String>> result = new HashMap<File, HashSet<String>>();

		for (File file : getAllFiles()) {
			if (file.isFile()) {
				boolean backedUp = getIncludedFiles().contains(
						file.getAbsolutePath());
				if ((!isFileSelected(file) && backedUp)) {
					result.put(file, fileHashes.get(toFolderKey(file.getAbsolutePath())));
				}
			}
		}
		return result;
	}

	/**
	 * The registry answers first. When hashes exist and the inherited state is explicitly false,
	 * it finds the earliest entry matching any hash and compares it with the rule covering the
	 * path. Example: a rule at index 5 with hash entries at 3 and 7 gives 3 < 5, so null. A hash
	 * entry only at 7 gives false. No matching hash leaves the value at 0, which is below any rule
	 * index of 2 or more, so null. In every other case the inherited state is returned.
	 */
	private Boolean resolveFileState(String path, Boolean parentState,
			HashSet<String> hashes) {
		Boolean registryState = checkRegistry(path);

		if (registryState != null)
			return registryState;

		if (hashes != null && hashes.size() > 0) {
			if (parentState != null && !parentState) {
				Vector entries = BackupSetStore.getInstance().getEntries();

				if (entries == null) {
					return null;
				}

				ArrayList array = new ArrayList<String>(entries);
				Integer fileIndex = Math
						.abs(indexOfPrefix(array, path).intValue());
				Integer hashPairedIndex = 0;

				for (String hash : hashes) {
					Integer hashIndex = indexOfEntry(array, hash);
					if (hashIndex != null) {
						if (hashPairedIndex == 0 || hashPairedIndex > hashIndex)
							hashPairedIndex = hashIndex;
					}
				}

				if (hashPairedIndex < fileIndex) {
					return null;
				} else {
					return false;
				}
			}
		}

		return parentState;
	}

	@Override
	public String toString() {
		// On a drive-root system, "c:\" becomes "C:" once separators are removed and the text is
		// upper-cased.
		String name = new File(path).getName();
		if (name.length() == 0) {
			// a root has no name of its own
			if (DataLoader.hasDriveRoots()) {
				name = new File(path).getAbsolutePath()
						.replace(File.separator, "").toUpperCase();
			} else {
				name = labels[2];
			}
		}
		return name;
	}

	public String getFilePath(int index) {
		return files[index].getAbsolutePath();
	}

	/**
	 * Reports 0 while a load is pending instead of reading files.
	 */
	public int getFileCountIfReady() {
		if (!isReady()) {
			return 0;
		}
		return files.length;
	}

	/**
	 * The regular-file count is allFiles minus files: with 5 entries and 2 subfolders there are 3.
	 * A selection of 3 gives FULL, 0 gives EMPTY, 1 gives SEMI, and no regular files gives a null
	 * component. The two flags record whether any additions or removals are pending.
	 */
	private ComponentState computeStatus() {
		HashSet<String> selectedFiles = computeSelection();
		int selectionCount = selectedFiles.size();

		if (includedFiles == null || addedFiles == null
				|| removedFiles == null || allFiles == null || files == null)
			return new ComponentState(null, addedFiles.size() > 0,
					removedFiles.size() > 0);

		int childFileCount = allFiles.length - files.length;

		if (childFileCount == 0) {
			return new ComponentState(null, addedFiles.size() > 0,
					removedFiles.size() > 0);

		} else if (selectionCount == 0) {
			return new ComponentState(FolderState.EMPTY, addedFiles.size() > 0,
					removedFiles.size() > 0);

		} else if (childFileCount == selectionCount) {
			return new ComponentState(FolderState.FULL, addedFiles.size() > 0,
					removedFiles.size() > 0);

		} else {
			return new ComponentState(FolderState.SEMI, addedFiles.size() > 0,
					removedFiles.size() > 0);
		}
	}

	/**
	 * Included plus added minus removed; the set merges duplicates.
	 */
	private HashSet<String> computeSelection() {
		HashSet<String> result = new HashSet<String>(
				(ArrayList<String>) includedFiles.clone());
		result.addAll(addedFiles);
		result.removeAll(removedFiles);
		return result;
	}

	/**
	 * Stops with SEMI as soon as the children already recorded disagree. Otherwise all FULL gives
	 * FULL, all EMPTY gives EMPTY, any unknown gives null, and a mix gives SEMI. Example: FULL,
	 * EMPTY, FULL stops at the third child because slots 0 and 1 differ. With waitReady false,
	 * unloaded children count as unknown.
	 */
	private FolderState computeChildState(boolean waitReady) {
		this.childStates = new FolderState[this.files.length];

		if (this.childStates.length == 0) {
			return FolderState.EMPTY;
		}

		int full = 0;
		int empty = 0;
		int unknown = 0;

		int index = 0;
		for (File file : getFiles()) {
			FolderState state = stateOf(file.getAbsolutePath(), waitReady);
			Boolean childComplete = checkChildStates(this.childStates, index);

			if (childComplete != null && !childComplete) {
				return FolderState.SEMI;
			}
			if (state == FolderState.FULL) {
				full++;
			}
			if (state == FolderState.EMPTY) {
				empty++;
			}
			if (state == null) {
				unknown++;
			}

			this.childStates[index++] = state;
		}

		if (full == this.childStates.length) {
			return FolderState.FULL;
		}
		if (empty == this.childStates.length) {
			return FolderState.EMPTY;
		}
		if (unknown > 0) {
			return null;
		}

		return FolderState.SEMI;
	}

	/**
	 * Looks only at slots before maxIndex and skips nulls; the first non-null value is the
	 * reference. The result is null below one slot and true when every non-null slot matches.
	 */
	private Boolean checkChildStates(FolderState[] states, int maxIndex) {
		if (maxIndex < 1) {
			return null;
		}

		FolderState reference = null;

		for (int i = 0; i < maxIndex; i++) {
			FolderState current = states[i];

			if (reference == null && current != null) {
				reference = current;
			}

			if (reference != null) {
				if (null == states[i])
					continue;
				if (states[i] != reference) {
					return false;
				}
			}
		}

		return true;
	}

	public void update() {
		ComponentState selfState = computeStatus();
		if (selfState.getComponent() != null
				&& selfState.getComponent() != FolderState.EMPTY) {
			BackupSelectionManager.setChanged(true);
		}

		Boolean registryState = resolveState(path);
		boolean configSelected = matchConfig(path);
		boolean hasSelectionBelow = BackupSelectionManager
				.hasSelectionUnder(path);
		pendingFiles = FileIndexer.loadFolderEntries(DefaultStorage.getInstance(),
				toFolderKey(path));

		Boolean parentSelection = null;
		parentSelection = resolveFileState(path, registryState, pendingFiles);
		FolderState aggregated = null;

		// Nothing is stored, configured, selected below or selected in this folder, so it is
		// EMPTY; this early return skips initialize.
		if (pendingFiles == null && !configSelected && !hasSelectionBelow
				&& parentSelection == null
				&& (selfState.getComponent() == null || selfState.getComponent() == FolderState.EMPTY)) {
			state = FolderState.EMPTY;
			return;
		}

		// Passed on as waitReady, so child folders are waited for only when stored entries exist
		// or the backup set mentions this path.
		boolean allSelected = pendingFiles != null || configSelected;

		if (files == null || allFiles == null) {
			files = new File[0];
			allFiles = new File[0];
		}

		if (files.length > 0) {
			aggregated = computeChildState(allSelected);
		}

		state = combineState(aggregated, selfState, parentSelection,
				allFiles.length, files.length != 0);

		// When both the merged and the own state are FULL, pending additions are committed to
		// includedFiles, and the folder is registered unless its inherited state is true and it is
		// already in the backup set.
		if (state == FolderState.FULL
				&& FolderState.FULL.equals(selfState.getComponent())) {
			if (!addedFiles.isEmpty()) {
				includedFiles = new ArrayList<String>(computeSelection());
				addedFiles.clear();

				if (parentSelection == null
						|| !parentSelection
						|| !BackupSelectionManager.isAddedToBackupSet(path)) {
					BackupSelectionManager.addSelection(path, state);
				}
			}
		}

		// A folder that ends EMPTY with pending removals drops its committed list and registers as
		// EMPTY.
		if (state == FolderState.EMPTY && !removedFiles.isEmpty()) {
			includedFiles.clear();
			removedFiles.clear();
			BackupSelectionManager.addSelection(path, state);
		}

		if (state != FolderState.EMPTY) {
			BackupSelectionManager.setChanged(true);
		}

		BackupSelectionManager.initialize();
	}

	// merges the children's state with this folder's own file selection
	private FolderState combineState(FolderState childState,
			ComponentState selfState, Boolean fileSelectionState,
			int totalCount, boolean hasSubfolders) {
		FolderState combined = FolderState.compose(childState,
				selfState.getComponent());

		// A folder with no subfolders keeps its own file-based state whenever it has one.
		if (!hasSubfolders && selfState.getComponent() != null) {
			return selfState.getComponent();
		}

		// When entries exist and the composed state is known, it wins whatever fileSelectionState
		// holds.
		if (totalCount != 0 && combined != null) {
			if (combined == FolderState.FULL) {
				if (fileSelectionState == null) {
					return FolderState.FULL;
				} else if (fileSelectionState) {
					return FolderState.FULL;
				} else if (!fileSelectionState) {
					return FolderState.FULL;
				}
			} else if (combined == FolderState.EMPTY) {
				if (fileSelectionState == null) {
					return FolderState.EMPTY;
				} else if (fileSelectionState) {
					return FolderState.EMPTY;
				} else if (!fileSelectionState) {
					return FolderState.EMPTY;
				}
			} else if (combined == FolderState.SEMI) {
				if (fileSelectionState == null) {
					return FolderState.SEMI;
				} else if (fileSelectionState) {
					return FolderState.SEMI;
				} else if (!fileSelectionState) {
					return FolderState.SEMI;
				}
			}
		} else if (selfState.isActive() || selfState.isSelected()) {
			// When pending changes are reported, FULL with no inherited state shows as SEMI,
			// because the parent's choice does not confirm it.
			if (fileSelectionState == null) {
				if (selfState.getComponent().equals(FolderState.FULL)) {
					return FolderState.SEMI;
				} else if (selfState.getComponent().equals(FolderState.SEMI)) {
					return FolderState.SEMI;
				} else if (selfState.getComponent().equals(FolderState.EMPTY)) {
					return FolderState.EMPTY;
				}
			}

			if (fileSelectionState != null && fileSelectionState) {
				if (selfState.getComponent().equals(FolderState.FULL)) {
					return FolderState.FULL;
				} else if (selfState.getComponent().equals(FolderState.SEMI)) {
					return FolderState.SEMI;
				} else if (selfState.getComponent().equals(FolderState.EMPTY)) {
					return FolderState.SEMI;
				}
			}

			if (fileSelectionState != null && !fileSelectionState) {
				if (selfState.getComponent().equals(FolderState.FULL)) {
					return FolderState.SEMI;
				} else if (selfState.getComponent().equals(FolderState.SEMI)) {
					return FolderState.SEMI;
				} else if (selfState.getComponent().equals(FolderState.EMPTY)) {
					return FolderState.EMPTY;
				}
			}
		} else {
			// With no own changes the inherited state decides: true gives FULL, and false or
			// unknown gives EMPTY.
			if (fileSelectionState == null) {
				return FolderState.EMPTY;
			}
			if (fileSelectionState) {
				return FolderState.FULL;
			} else if (!fileSelectionState) {
				return FolderState.EMPTY;
			}
		}

		return null;
	}

	/**
	 * Only subfolders registered in BackupSelectionManager are reached; an unregistered one stops
	 * the descent into its subtree.
	 */
	public void propagateState(boolean selected) {
		propagate(this, selected);
	}

	private void propagate(BackupFolder folder, boolean selected) {
		folder.setAllSelected(selected);
		folder.setChildrenIncluded(selected);
		for (File item : folder.getFiles()) {
			BackupFolder child = (BackupFolder) BackupSelectionManager
					.getItem(item.getAbsolutePath());
			if (child != null) {
				child.setAllSelected(selected);
				propagate(child, selected);
			}
		}
	}

	/**
	 * clearLists runs first, so deselecting leaves all three lists empty and selecting commits
	 * every regular file.
	 */
	private void setChildrenIncluded(boolean include) {
		clearLists();
		for (File file : getAllFiles()) {
			if (file.isFile()) {
				if (include) {
					includedFiles.add(file.getAbsolutePath());
				} else {
					includedFiles.remove(file.getAbsolutePath());
				}

			}
		}
	}

}
