package com.ralvotec.onlinebackup;

/**
 * A share status: code 0 with a message, or another code with its detail.
 */
class StatusInfo {

	private final int code;
	private final String message;
	private final String detail;

	StatusInfo(int code, String message, String detail) {
		this.code = code;
		this.message = message;
		this.detail = detail;
	}

	int getCode() {
		return code;
	}

	String getMessage() {
		return message;
	}

	String getDetail() {
		return detail;
	}
}
