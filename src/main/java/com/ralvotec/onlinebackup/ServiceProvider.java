package com.ralvotec.onlinebackup;

/**
 * The services the program is built from; ServiceConfiguration supplies each, or its default.
 */
public interface ServiceProvider {
    Storage getStorage();
    Window getWindow();
    Notifier getNotifier();
    Repository getRepository();
    Crypto getCrypto();
    Settings getSettings();
    Session getSession();
    Navigator getNavigator();
    Preferences getPreferences();
    Tracker getTracker();
    boolean isAvailable();
    Scheduler getScheduler();
    MainFrame getMainFrame();
}
