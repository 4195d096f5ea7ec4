package com.ralvotec.onlinebackup;

/** Notes kept with an item of a backup session (only named in BackupSession's signatures). */
public class ItemNotes {
}
