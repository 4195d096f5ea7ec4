package com.ralvotec.onlinebackup;

/** How a backup session opens a stream (only named in BackupSession's signatures). */
public class StreamMode {
}
