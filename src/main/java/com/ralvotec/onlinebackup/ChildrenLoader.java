/*
 * Loads a node's entries by name, typically off the event thread, blocking children while loading
 * and afterwards allowing them only if at least one entry arrived.
 */
package com.ralvotec.onlinebackup;

class ChildrenLoader implements Runnable {
    final BackupFile node;
    final String name;

    ChildrenLoader(BackupFile node, String name) {
        this.node = node;
        this.name = name;
    }

    @Override
    public void run() {
        node.setAllowsChildren(false);
        node.entries = DataLoader.loadEntries(name);
        node.setLoaded(true);
        node.setAllowsChildren(node.countEntries() > 0);
    }
}
