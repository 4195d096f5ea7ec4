package com.ralvotec.onlinebackup;

/**
 * Hands a share status line from ShareStatusNotifier to the shares tab.
 */
class ShareStatusHandler {
	final SharePanel p;

	ShareStatusHandler(SharePanel owner) { p = owner; }

	public void statusReceived(ShareStatusResponse status) {
		SharePanel.handleShareStatus(p, status);
	}

}
