/*
 * Callback interface through which an object receives RecordEvent notifications.
 */
package com.ralvotec.onlinebackup;

import java.util.EventListener;

public interface RecordListener extends EventListener
{
	public void onRecord(RecordEvent event);
}
