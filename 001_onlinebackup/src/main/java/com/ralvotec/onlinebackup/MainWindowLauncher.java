package com.ralvotec.onlinebackup;

/**
 * When run, makes the window from ServiceLocator.getBackupManager() visible.
 */
final class MainWindowLauncher implements Runnable {
    public void run() {
        ServiceLocator.getBackupManager().setVisible(true);
    }
}
