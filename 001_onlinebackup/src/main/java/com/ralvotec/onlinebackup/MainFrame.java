package com.ralvotec.onlinebackup;

/**
 * The program's main window (ServiceProvider.getMainFrame).
 */
public interface MainFrame {
    /** Whether the program is online. */
    boolean o();

    void setVisible(boolean visible);
}
