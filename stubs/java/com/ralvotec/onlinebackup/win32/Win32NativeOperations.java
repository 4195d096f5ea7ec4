/*
 * STAND-IN for the Windows native skinning library (its native part is not in this copy and does
 * not run on other systems). It takes the same call, so SkinWindowTask compiles and runs; the
 * window keeps the look Swing gives it.
 */
package com.ralvotec.onlinebackup.win32;

/** Stand-in for the Windows native window skinning call. */
public class Win32NativeOperations {

	/** Would apply the native skin to the window of that title; here the window keeps its Swing look. */
	public static void skinWindow(String windowTitle) {
	}
}
