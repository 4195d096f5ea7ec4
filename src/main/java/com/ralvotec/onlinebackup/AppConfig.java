package com.ralvotec.onlinebackup;

import java.io.File;

/**
 * Where the program keeps its data: the setting (system property) onlinebackup.data, else a
 * path under the user's home. The stores append their own names to it. Also opaque flags.
 */
public class AppConfig {
	public static boolean flag;
	public static boolean debugToggle;
	public static boolean stateFlag;

	public static String getDataDirectory() {
		return System.getProperty("onlinebackup.data",
				new File(System.getProperty("user.home"), ".onlinebackup-data").getPath());
	}

	public static String getDataDir() {
		return getDataDirectory();
	}
}
