package com.ralvotec.onlinebackup;

/** The state of the connection to the server. */
public enum ConnectionStatus {
	online, offline, connecting;

	public static ConnectionStatus fromBool(boolean online) {
		return online ? ConnectionStatus.online : offline;
	}
}
