/*
 * Program entry point that shows the main backup-manager window on the AWT event dispatch thread.
 */
package com.ralvotec.onlinebackup;

import java.awt.EventQueue;

final class MainWindowLauncher implements Runnable {
    public static void main(String[] args) {
        EventQueue.invokeLater(new MainWindowLauncher());
    }

    public void run() {
        ServiceLocator.getBackupManager().setVisible(true);
    }
}
