package com.ralvotec.onlinebackup;

/**
 * Hears of a new list of folder entries (the folder list dialog's ListRefresher).
 */
interface ListListener extends java.util.EventListener {
	void refresh(SelectionEvent e);
}
