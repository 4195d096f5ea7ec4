package com.ralvotec.onlinebackup;

public interface SizeLimits
{
	/**
	 * Bytes in a gigabyte, 2^30.
	 */
	public static final long GIGABYTE = 1024l*1024*1024;
}
