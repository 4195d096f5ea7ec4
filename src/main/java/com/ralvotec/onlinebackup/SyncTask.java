package com.ralvotec.onlinebackup;

/**
 * Sends the e-mails check box's state to the server as the e-mail preference and reports the
 * server's status line; the check box is disabled meanwhile.
 */
class SyncTask implements Runnable {

	private final SharePanel panel;

	/**
	 * @param backupRunning whether a backup was running when the sync started (the storage is
	 *            paused for it then)
	 */
	SyncTask(SharePanel panel, boolean backupRunning) {
		this.panel = panel;
	}

	public void run() {
		panel.setEmailsEnabled(false);
		String status = ShareService.sendEmailPreference(SharePanel.getEmailsCheckBox(panel).isSelected());
		if (status != null) {
			ShareStatusNotifier.getInstance().fire(ShareStatusResponse.parse(status));
		}
		panel.setEmailsEnabled(true);
	}
}
