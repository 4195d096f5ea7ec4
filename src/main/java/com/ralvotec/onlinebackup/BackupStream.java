package com.ralvotec.onlinebackup;

/** A stream on an item of a backup session (only named in BackupSession's signatures). */
public class BackupStream {
}
