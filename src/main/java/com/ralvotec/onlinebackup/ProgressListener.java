package com.ralvotec.onlinebackup;

import java.util.EventListener;

public interface ProgressListener
extends EventListener
{
	/**
	 * Called with a progress event.
	 */
	public void onProgress(ProgressEvent event);
}
