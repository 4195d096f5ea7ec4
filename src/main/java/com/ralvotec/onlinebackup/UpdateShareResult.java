package com.ralvotec.onlinebackup;

/**
 * The server's answer to changing a share, with the message shown for a refusal.
 */
enum UpdateShareResult {
	SUCCESSFUL(""), NAME_TAKEN("A share with this name already exists."), NOT_FOUND("The share no longer exists."),
	FAILED("The server could not change the share.");

	private final String errMessage;

	UpdateShareResult(String errMessage) {
		this.errMessage = errMessage;
	}

	String getErrMessage() {
		return errMessage;
	}
}
