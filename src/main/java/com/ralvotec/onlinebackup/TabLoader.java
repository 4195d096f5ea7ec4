package com.ralvotec.onlinebackup;

import java.awt.EventQueue;

/**
 * Loads the content of one tab on its own thread, then repaints the window on the event thread.
 */
class TabLoader implements Runnable {

    final MainWindow window;
    final BasePanel panel;

    TabLoader(MainWindow window, BasePanel panel) {
        this.window = window;
        this.panel = panel;
    }

    @Override
    public void run() {
        panel.loadContent();
        EventQueue.invokeLater(new WindowRepaintTask(window));
    }
}
