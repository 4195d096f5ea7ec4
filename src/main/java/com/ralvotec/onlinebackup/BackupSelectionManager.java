/*
 * Keeps process-wide static state for choosing what to back up: a registry of file and folder
 * items keyed by path, an ordered list of include/exclude selections, and a set of pending paths.
 * getChangeType folds every selection that touches a path (the same path, an ancestor or a
 * descendant) into one ChangeType. getSelectionType maps that result to FULL, EMPTY or null, and
 * getOrCreateFolder uses it to seed each new folder. getFiles and getFileSets gather results
 * across all registered folders and start over on a ConcurrentModificationException. reset clears
 * the selections and then either drops the registry or resyncs every folder through refreshAll.
 */
package com.ralvotec.onlinebackup;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class BackupSelectionManager {
    /**
     * Registry of items keyed by path. The getOrCreate methods hold the class lock, so their
     * check-then-put runs as one step among themselves, while plain lookups take no lock.
     */
    private static final ConcurrentHashMap<String, SelectionItem> itemsByPath = new ConcurrentHashMap<String, SelectionItem>();
    /**
     * Ordered selection list in which flag true means included (FULL) and false means excluded;
     * getChangeType applies entries in list order.
     */
    private static ArrayList<KeyedFlag> selections = new ArrayList();
    /**
     * Read only by hasChanges(true) and hasSelectionUnder, and emptied by reset.
     */
    private static HashSet<String> pendingPaths = new HashSet();
    /**
     * While false, reset(false) keeps the registry and resyncs it instead of clearing it.
     */
    private static boolean enabled = true;
    private static boolean changed = false;
    /**
     * When true, the loops below stop after their first element, and reset also resyncs after
     * clearing.
     */
    public static boolean singleStep;

    public static void initialize() {
    }

    public static boolean isChanged() {
        return changed;
    }

    public static void setChanged(boolean changed) {
        BackupSelectionManager.changed = changed;
    }

    /**
     * Returns a shallow copy, so callers can iterate while the live list changes; the KeyedFlag
     * objects themselves are shared.
     */
    public static ArrayList<KeyedFlag> getSelections() {
        return (ArrayList) selections.clone();
    }

    /**
     * Uses the class lock, the same one reset takes for clearing.
     */
    public static synchronized void addPendingPaths(Collection<String> paths) {
        pendingPaths.addAll(paths);
    }

    /**
     * With pending set, only the pending paths are checked; otherwise it builds both full
     * aggregates, which walks every folder twice.
     */
    public static boolean hasChanges(boolean pending) {
        if (pending) {
            return pendingPaths.size() > 0;
        }
        return getFiles().size() > 0 || getFileSets().size() > 0;
    }

    /**
     * Collects getFilesToBackup from each BackupFolder and ignores BackupFile entries. If a
     * ConcurrentModificationException escapes, the partial list is thrown away and the walk starts
     * again from an empty list.
     */
    public static ArrayList<File> getFiles() {
        boolean loop = singleStep;
        while (true) {
            try {
                ArrayList<File> filesInFolder = new ArrayList<File>();
                for (SelectionItem item : itemsByPath.values()) {
                    if (item instanceof BackupFolder) {
                        BackupFolder folder = (BackupFolder) item;
                        filesInFolder.addAll(folder.getFilesToBackup());
                    }
                    if (loop) {
                        break;
                    }
                }
                return filesInFolder;
            } catch (ConcurrentModificationException e) {
                // the items changed while iterating, start over
            }
        }
    }

    /**
     * Merges each folder's getFilesToRemove map with putAll, so when two folders report the same
     * File key the one visited later wins. It locks the map object itself, not the class lock used
     * elsewhere.
     */
    public static HashMap<File, HashSet<String>> getFileSets() {
        boolean loop = singleStep;
        while (true) {
            try {
                HashMap<File, HashSet<String>> fileSets = new HashMap<File, HashSet<String>>();
                synchronized (itemsByPath) {
                    for (SelectionItem item : itemsByPath.values()) {
                        if (item instanceof BackupFolder) {
                            BackupFolder folder = (BackupFolder) item;
                            fileSets.putAll(folder.getFilesToRemove());
                        }
                        if (loop) {
                            break;
                        }
                    }
                }
                return fileSets;
            } catch (ConcurrentModificationException e) {
                // the items changed while iterating, start over
            }
        }
    }

    public static SelectionItem getItem(String path) {
        return itemsByPath.get(path);
    }

    private static void putItem(String path, SelectionItem item) {
        itemsByPath.put(path, item);
    }

    /**
     * Returns null for an unknown path without creating anything; for a folder it first calls
     * scheduleLoad(true).
     */
    public static SelectionItem getItemAndFlag(String path) {
        SelectionItem item = getItem(path);
        if (item instanceof BackupFolder) {
            BackupFolder folder = (BackupFolder) item;
            folder.scheduleLoad(true);
        }
        return item;
    }

    /**
     * Repeated calls for the same path return the same instance. The path must not already be
     * registered as a folder, because the cast would then throw ClassCastException.
     */
    public static synchronized BackupFile getOrCreateEntry(String path) {
        BackupFile result = null;
        String key = path;

        SelectionItem existing = getItem(key);
        if (existing != null) {
            result = (BackupFile) existing;
        } else {
            result = new BackupFile(path);
            putItem(key, result);
        }
        return result;
    }

    /**
     * Only a newly created folder gets its state from the current selections, and a null selection
     * type leaves its default state. An existing folder comes back unchanged.
     */
    public static synchronized BackupFolder getOrCreateFolder(String path) {
        BackupFolder result = null;
        String key = path;

        SelectionItem existing = getItem(key);
        if (existing != null) {
            result = (BackupFolder) existing;
        } else {
            result = new BackupFolder(path);
            FolderState state = getSelectionType(path);
            if (state != null)
                result.setState(state);
            putItem(key, result);
        }
        return result;
    }

    public static void enable() {
        enabled = true;
    }

    public static void disable() {
        enabled = false;
    }

    /**
     * The selection state is cleared under the class lock. Then reset(false) with the manager
     * enabled empties the registry and returns. Every other case resyncs the kept folders against
     * the now-empty selection list.
     */
    public static void reset(boolean keepItems) {
        synchronized (BackupSelectionManager.class) {
            selections.clear();
            changed = false;
            pendingPaths.clear();
        }
        if (!keepItems && enabled) {
            itemsByPath.clear();
            if (!singleStep) {
                return;
            }
        }
        refreshAll();
    }

    /**
     * Before appending, drops deeper selections under path that carry the same flag, because the
     * new entry already covers them. Opposite-flag entries and an existing entry for path itself
     * are kept. Example: [("/a/b", true), ("/a/c", false)] plus addSelection("/a", FULL) leaves
     * [("/a/c", false), ("/a", true)].
     */
    public static synchronized void addSelection(String path, FolderState type) {
        boolean loop = singleStep;
        ArrayList<KeyedFlag> removeList = new ArrayList();
        for (KeyedFlag selection : selections) {
            // Appending the separator to both sides means "/a/bc" is not treated as lying under
            // "/a/b".
            if ((selection.key + File.separator).startsWith(path + File.separator) && !selection.key.equals(path) && selection.flag && type.equals(FolderState.FULL)) {
                removeList.add(selection);
            }
            if ((selection.key + File.separator).startsWith(path + File.separator) && !selection.key.equals(path) && !selection.flag && type.equals(FolderState.EMPTY)) {
                removeList.add(selection);
            }
            if (loop) {
                BasePanel.loaded = !BasePanel.loaded;
                break;
            }
        }
        selections.removeAll(removeList);
        // Any type other than FULL is stored as an exclusion.
        selections.add(new KeyedFlag(path, type == FolderState.FULL));
    }

    /**
     * Every selection in the list contributes to the result. An exact match uses the (true, true)
     * arguments and skips the ancestor and descendant checks. A selection on an ancestor uses
     * (false, false), and one on a descendant uses (false, true). The flag chooses increment or
     * decrement. Example: with [("/a", true)] and path "/a/b", "/a/b/" starts with "/a/", so
     * incrementChangedType(NOT_CHANGED, false, false) is applied.
     */
    public static ChangeType getChangeType(String path) {
        boolean loop = singleStep;
        ChangeType result = ChangeType.NOT_CHANGED;
        for (int i = 0; i < selections.size(); i++) {
            KeyedFlag selection = selections.get(i);
            boolean skip = false;

            if (path.equals(selection.key) && selection.flag) {
                result = ChangeType.incrementChangedType(result, true, true);
                skip = true;
            }
            if (path.equals(selection.key) && !selection.flag) {
                result = ChangeType.decrementChangedType(result, true, true);
                skip = true;
            }

            if (!skip && (path + File.separator).startsWith(selection.key + File.separator) && selection.flag) {
                result = ChangeType.incrementChangedType(result, false, false);
            }
            if (!skip && (selection.key + File.separator).startsWith(path + File.separator) && selection.flag) {
                result = ChangeType.incrementChangedType(result, false, true);
            }

            if (!skip && (path + File.separator).startsWith(selection.key + File.separator) && !selection.flag) {
                result = ChangeType.decrementChangedType(result, false, false);
            }
            if (!skip && (selection.key + File.separator).startsWith(path + File.separator) && !selection.flag) {
                result = ChangeType.decrementChangedType(result, false, true);
            }
            if (loop) {
                break;
            }
        }

        return result;
    }

    /**
     * Scans selections newest first and counts only inclusions, then checks pending paths. Both
     * use a plain prefix test with no separator, so path itself and "/a/bc" for path "/a/b" both
     * match.
     */
    public static synchronized boolean hasSelectionUnder(String path) {
        boolean loop = singleStep;
        int i = selections.size() - 1;
        while (i >= 0) {
            KeyedFlag selection = selections.get(i);
            if (selection.key.startsWith(path) && selection.flag) {
                return true;
            }
            i--;
            if (loop) {
                break;
            }
        }
        Iterator<String> it = pendingPaths.iterator();
        while (it.hasNext()) {
            String pendingPath = it.next();
            if (pendingPath.startsWith(path)) {
                return true;
            }
            if (loop) {
                return false;
            }
        }
        return false;
    }

    public static synchronized boolean isAddedToBackupSet(String path) {
        return getChangeType(path) == ChangeType.ADDED_TO_BACKUPSET;
    }

    public static synchronized boolean isIncluded(String path) {
        ChangeType type = getChangeType(path);
        return type == ChangeType.ADDED_TO_BACKUPSET || type == ChangeType.ADDED_TO_TREE;
    }

    public static synchronized boolean isRemoved(String path) {
        ChangeType type = getChangeType(path);
        return type == ChangeType.REMOVED_FROM_BACKUPSET || type == ChangeType.REMOVED_FROM_TREE;
    }

    /**
     * A null result means no selection changes the path; getOrCreateFolder relies on this to keep
     * a folder's default state.
     */
    public static synchronized FolderState getSelectionType(String path) {
        ChangeType type = getChangeType(path);
        if (type == ChangeType.ADDED_TO_BACKUPSET || type == ChangeType.ADDED_TO_TREE) {
            return FolderState.FULL;
        } else if (type == ChangeType.REMOVED_FROM_BACKUPSET || type == ChangeType.REMOVED_FROM_TREE) {
            return FolderState.EMPTY;
        } else {
            return null;
        }
    }

    public static synchronized boolean isRemovedFromBackupSet(String path) {
        return getChangeType(path) == ChangeType.REMOVED_FROM_BACKUPSET;
    }

    /**
     * Takes a snapshot of the registry, so items added afterwards are not resynced. It sorts the
     * snapshot with DescendingLengthComparator and resyncs each folder path once. The resolved set
     * survives retries, so a restart after a ConcurrentModificationException skips folders already
     * done.
     */
    public static void refreshAll() {
        boolean loop = singleStep;

        HashSet<String> resolved = new HashSet<String>(itemsByPath.size());
        List<SelectionItem> values = new ArrayList(itemsByPath.values());
        Collections.sort(values, new DescendingLengthComparator());
        while (true) {
            boolean concurrency = false;
            try {
                Iterator<SelectionItem> it = values.iterator();
                while (it.hasNext()) {
                    SelectionItem item = it.next();
                    if (item instanceof BackupFolder) {
                        BackupFolder folder = (BackupFolder) item;
                        if (!resolved.contains(folder.getPath())) {
                            folder.resync();
                            resolved.add(folder.getPath());
                        }
                    }
                    if (loop) {
                        break;
                    }
                }
            } catch (ConcurrentModificationException e) {
                concurrency = true;
            }
            if (!concurrency) {
                break;
            }
        }
    }
}
