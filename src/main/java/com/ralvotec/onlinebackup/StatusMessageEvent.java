package com.ralvotec.onlinebackup;

import java.util.EventObject;

/**
 * Status message with a success flag.
 */
public class StatusMessageEvent
extends EventObject
{
	private String message;
	private boolean success;

	public static boolean trace;
	
	/**
	 * @return Whether the status reports success.
	 */
	public boolean isSuccess() {
		return success;
	}

	/**
	 * @param message Status text.
	 * @param success Whether the status reports success.
	 */
	public StatusMessageEvent(String message, boolean success) {
		super("");
		
		this.message = message;
		this.success = success;
		
		if (trace) AppConfig.flag = !AppConfig.flag;
	}

	/**
	 * Return the message.
	 */
	@Override
	public String toString()
	{
		return message;
	}
	
}
