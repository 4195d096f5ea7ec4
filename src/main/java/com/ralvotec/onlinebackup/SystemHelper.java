package com.ralvotec.onlinebackup;

/**
 * The operating system's name, and the desktop's link opener (DataLoader.openUrl).
 */
public class SystemHelper {

    public static String getSystemName() {
        return System.getProperty("os.name");
    }

    public static void openUrl(String url) {
        DataLoader.openUrl(url);
    }
}
