package com.ralvotec.onlinebackup;

/**
 * The check of a share's password and its confirmation, with the message shown when it fails.
 */
enum PasswordCheckResult {
	OK(""), EMPTY("The password is empty."), MISMATCH("The passwords do not match.");

	private final String errorMessage;

	PasswordCheckResult(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	String getErrorMessage() {
		return errorMessage;
	}
}
