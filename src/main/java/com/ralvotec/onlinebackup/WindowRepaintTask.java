/*
 * Repaints the owning window's content panel each time it is run.
 */
package com.ralvotec.onlinebackup;

class WindowRepaintTask implements Runnable {

    final BaseTabbedWindow owner;

    WindowRepaintTask(final BaseTabbedWindow instance) {
        this.owner = instance;
    }

    @Override
    public void run() {
        owner.contentPanel.repaint();
    }
}
