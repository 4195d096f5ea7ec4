package com.ralvotec.onlinebackup;

/**
 * Who may do what with a share: preview and/or download, as the share type id the server keeps.
 */
enum ShareAccessType {
	NONE(0, false, false), PREVIEW(1, true, false), DOWNLOAD(2, false, true), PREVIEW_AND_DOWNLOAD(3, true, true);

	private final int shareId;
	private final boolean preview;
	private final boolean download;

	ShareAccessType(int shareId, boolean preview, boolean download) {
		this.shareId = shareId;
		this.preview = preview;
		this.download = download;
	}

	static ShareAccessType valueOf(boolean preview, boolean download) {
		return valueOf((preview ? 1 : 0) | (download ? 2 : 0));
	}

	static ShareAccessType valueOf(int shareId) {
		for (ShareAccessType type : values()) {
			if (type.shareId == shareId) {
				return type;
			}
		}
		return null;
	}

	Integer getShareId() {
		return shareId;
	}

	boolean isPreviewAccess() {
		return preview;
	}

	boolean isDownloadAccess() {
		return download;
	}
}
