package com.ralvotec.onlinebackup;

/**
 * Hears when an expanding panel (LayoutHolder) has reached its target height.
 */
interface Callback {
	void onFinished();
}
