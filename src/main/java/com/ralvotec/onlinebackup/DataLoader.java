package com.ralvotec.onlinebackup;

import java.io.IOException;

/**
 * The desktop: opens links and runs the mail program, and tells how the file system names its roots.
 */
public class DataLoader {

    /** Whether this is Windows. */
    public static boolean isWindows() {
        return System.getProperty("os.name").toLowerCase().startsWith("windows");
    }

    /** Runs a desktop command. */
    public static void runCommand(String[] command) {
        try {
            new ProcessBuilder(command).inheritIO().start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Opens a URL with the desktop. */
    public static void openUrl(String url) {
        runCommand(isWindows() ? new String[] {"cmd", "/c", "start", url} : new String[] {"xdg-open", url});
    }

    /** Whether the roots are drives (C:\) rather than one "/". */
    public static boolean hasDriveRoots() {
        return isWindows();
    }

    /** Whether folder keys get a separator in front: absolute paths start with a drive, not with it. */
    public static boolean needsRootPrefix() {
        return isWindows();
    }

    /** The stored versions of a backed-up file, oldest first. */
    public static java.util.List<String> loadEntries(String file) {
        return DefaultStorage.getInstance().getVersions(file);
    }
}
