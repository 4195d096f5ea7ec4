package com.ralvotec.onlinebackup;

import javax.swing.JPanel;

/**
 * A tab of the main window: its content is built by refreshContent(), run through loadContent().
 */
public abstract class BasePanel extends JPanel {

    public static boolean loaded;

    public abstract void refreshContent();

    public void loadContent() {
        refreshContent();
    }
}
