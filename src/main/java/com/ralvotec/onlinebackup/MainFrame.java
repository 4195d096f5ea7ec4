package com.ralvotec.onlinebackup;

/**
 * The program's main window (ServiceProvider.getMainFrame).
 */
public interface MainFrame {
    /** Whether the program is online. */
    boolean isOnline();

    void setVisible(boolean visible);
}
