package com.ralvotec.onlinebackup;

/** Opaque debug flag read by the widgets and stores; left at its default. */
public class DebugFlags {
	public static boolean enabled;
}
