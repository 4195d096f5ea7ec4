package com.ralvotec.onlinebackup;

import java.util.EventObject;

/** A file closed by RotatingFileOutputStream, with the stream's offset. */
public class FileRotatedEvent extends EventObject {
	private final long offset;

	public FileRotatedEvent(AssetPath file, long offset) {
		super(file);
		this.offset = offset;
	}

	public AssetPath getFile() {
		return (AssetPath) source;
	}

	public long getOffset() {
		return offset;
	}
}
