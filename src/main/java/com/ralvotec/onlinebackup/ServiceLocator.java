package com.ralvotec.onlinebackup;

/**
 * Static access to the program's window, the panels of its tabs and the names it shows.
 */
public final class ServiceLocator {

    private ServiceLocator() {
    }

    /** The main window. */
    public static MainWindow getBackupManager() {
        return MainWindow.getInstance();
    }

    /** Tab 0, the shares. */
    public static SharePanel getPreferences() {
        return SharePanel.getInstance();
    }

    /** Tab 1, the backup selection and run. */
    public static BackupJob getStateStore() {
        return BackupJob.getInstance();
    }

    /** Tab 3, the support. */
    public static OnlineBackupPanel getStatusProvider() {
        return OnlineBackupPanel.getInstance();
    }

    /** The tracker of the backed-up files (the shares tab). */
    public static SharePanel getFileCache() {
        return SharePanel.getInstance();
    }

    /** The program's name from the settings file. */
    public static String getAppName() {
        return ConfigStore.getInstance().getValue("app.name");
    }

    /** The title of the program's dialogs: its name. */
    public static String getTitle() {
        return getAppName();
    }

    /** The user's account name (MessageKey obg_username). */
    public static String getAccountName() {
        return Messages.getInstance().get(MessageKey.obg_username.toString());
    }
}
