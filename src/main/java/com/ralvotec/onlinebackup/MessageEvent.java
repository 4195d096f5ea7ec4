package com.ralvotec.onlinebackup;

import java.util.EventObject;

/** A message with a flag; its string form is the message. */
public class MessageEvent extends EventObject {
	private final String message;
	private final boolean flagged;

	public MessageEvent(String message, boolean flagged) {
		super(message);
		this.message = message;
		this.flagged = flagged;
	}

	public boolean isFlagged() {
		return flagged;
	}

	@Override
	public String toString() {
		return message;
	}
}
