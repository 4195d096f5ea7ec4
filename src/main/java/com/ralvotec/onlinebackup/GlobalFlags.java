package com.ralvotec.onlinebackup;

/** Opaque flag read by TabMouseHandler; left at its default. */
public class GlobalFlags {
	public static boolean active;
}
