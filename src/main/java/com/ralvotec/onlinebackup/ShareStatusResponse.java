package com.ralvotec.onlinebackup;

/**
 * A share status line of the server (code, message, detail; tab-separated, each field URL-encoded).
 */
class ShareStatusResponse {

	private final StatusInfo status;

	private ShareStatusResponse(StatusInfo status) {
		this.status = status;
	}

	/**
	 * Reads a status line; any other text (another value kept under the same settings key) reads as
	 * code -1, which shows nothing.
	 */
	static ShareStatusResponse parse(String line) {
		if (!line.matches("\\d+\t[^\t]*\t[^\t]*")) {
			return new ShareStatusResponse(new StatusInfo(-1, "", ""));
		}
		String[] fields = ShareService.fields(line);
		return new ShareStatusResponse(new StatusInfo(Integer.parseInt(fields[0]), fields[1], fields[2]));
	}

	StatusInfo getStatus() {
		return status;
	}
}
