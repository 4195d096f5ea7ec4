package com.ralvotec.onlinebackup;

/** A task that trims a table (only named in ConnectionState's signatures). */
public class TrimTableTask {
}
