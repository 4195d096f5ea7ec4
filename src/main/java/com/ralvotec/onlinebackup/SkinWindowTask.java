package com.ralvotec.onlinebackup;

import com.ralvotec.onlinebackup.win32.Win32NativeOperations;

/**
 * Skins a window, retrying once after ten seconds if the first attempt fails.
 */
final class SkinWindowTask implements Runnable {

	final String skinTarget;

	SkinWindowTask(String skinTarget) {
		this.skinTarget = skinTarget;
	}

	public void run() {
		try {
			Win32NativeOperations.skinWindow(skinTarget);
		} catch (Exception e) {
			e.printStackTrace();
			try {
				Thread.sleep( 10000 );
				Win32NativeOperations.skinWindow(skinTarget);
			} catch( Exception e2 ) {
				e2.printStackTrace();
			}
		}
	}
}
