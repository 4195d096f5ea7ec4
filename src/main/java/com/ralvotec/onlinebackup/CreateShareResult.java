package com.ralvotec.onlinebackup;

/**
 * The server's answer to creating a share, with the message shown for a refusal.
 */
enum CreateShareResult {
	SUCCESSFUL(""), NAME_TAKEN("A share with this name already exists."), FAILED("The server could not create the share.");

	private final String errMessage;

	CreateShareResult(String errMessage) {
		this.errMessage = errMessage;
	}

	String getErrMessage() {
		return errMessage;
	}
}
