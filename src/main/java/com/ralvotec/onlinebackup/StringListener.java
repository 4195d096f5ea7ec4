package com.ralvotec.onlinebackup;

import java.util.EventListener;

/**
 * For observers of a String-valued event.
 */
public interface StringListener
extends EventListener
{
	/**
	 * Notify that a String-valued event has occured.
	 */
	public void onString(String s);
}
