package com.ralvotec.onlinebackup;

import java.io.File;

/**
 * An operation that can be applied to a file, split into a process,
 * a verify and a cleanup step.
 */
public interface FileOperation {
	/**
	 * Process one file.
	 */
	public void processFile(File file) throws Exception;
	/**
	 * Verify one file.
	 */
	public void verifyFile(File file) throws Exception;
	/**
	 * Clean up one file.
	 */
	public void cleanupFile(File file) throws Exception;
}
