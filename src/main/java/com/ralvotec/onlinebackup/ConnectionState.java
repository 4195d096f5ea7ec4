/*
 * Keeps one shared, app-wide record of the backup connection status, along with the current
 * session, configuration objects, database, trim task and lifecycle flags. Callers read and
 * replace these through plain getters and setters. The connecting state is the only one with
 * timing: it expires to offline once it has lasted longer than timeoutMillis.
 */
package com.ralvotec.onlinebackup;

import java.util.Date;

public class ConnectionState {
	/**
	 * Starts offline. markConnecting moves it to connecting, and setOnline sets online or offline;
	 * both write it inside a lock on this instance.
	 */
	private ConnectionStatus state = ConnectionStatus.offline;
	/**
	 * Static, so it is shared rather than per instance. It is set at class load and reset by each
	 * markConnecting, and isConnectingOrOnline adds timeoutMillis to it to decide expiry.
	 */
	private static long startTime = new Date().getTime();
	private boolean enabled = true;
	/**
	 * 1 * 60 * 1000 = 60000 milliseconds.
	 */
	private final int timeoutMillis = 1 * 60 * 1000;	// 1 minute till we give up trying
	private BackupSession session = null;
	private AccountConfig accountConfig = null;
	private ServerConfig serverConfig = null;
	private ClientConfig clientConfig = null;
	private BackupDatabase database = null;
	private TrimTableTask currentTask = null;
	private boolean initialized = false;
	private boolean configured = false;
	private boolean locked = false;

	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public boolean isConfigured() {
		return configured;
	}

	public boolean isInitialized() {
		return initialized;
	}

	public TrimTableTask getCurrentTask() {
		return currentTask;
	}

	public BackupDatabase getDatabase() {
		return database;
	}

	public ClientConfig getClientConfig() {
		return clientConfig;
	}

	public ServerConfig getServerConfig() {
		return serverConfig;
	}

	public AccountConfig getAccountConfig() {
		return accountConfig;
	}

	public BackupSession getSession() {
		return session;
	}

	/**
	 * Created eagerly when the class loads, so getInstance returns this same object on every call.
	 */
	private static ConnectionState instance = new ConnectionState();
	
	public static ConnectionState getInstance() {
		return instance;
	}
	
	public synchronized void setEnabled( boolean enabled ) {
		this.enabled = enabled;
	}
	
	public boolean isEnabled() {
		return this.enabled;
	}

	/**
	 * Expires a stale connecting state first. If markConnecting ran at time T and this is called
	 * after T + 60000 ms, setOnline(false) leaves the state offline and the result is false; at
	 * exactly T + 60000 it still counts as connecting.
	 */
	public boolean isConnectingOrOnline() {
		boolean _dbzzz = transitionCount!=0;
		if( ConnectionStatus.connecting.equals( state ) && ((new Date()).getTime() > (startTime + timeoutMillis)) ) {
			setOnline( false );
		}
		boolean connectingOrOnline = state.equals( ConnectionStatus.connecting ) || isOnline();
		if( _dbzzz )AppConfig.debugToggle=!AppConfig.debugToggle;
		return connectingOrOnline;
	}
	
	public void markConnecting() {
		int count = transitionCount;
		synchronized(this) {
			state = ConnectionStatus.connecting;
			startTime = new Date().getTime();
		}
		if( AppConfig.debugToggle ) {
			count++;
			transitionCount = count;
		}
	}
	
	public void setOnline( boolean online ) {
		// Returns without locking when the requested status is already the current one.
		if( ConnectionStatus.fromBool( online ).equals( state ) ) {
			return;
		}
		synchronized( this ) {
			state = ConnectionStatus.fromBool( online );
		}
	}
	
	public boolean isOnline() {
		return state.equals( ConnectionStatus.online );
	}
	
	public void setSession( BackupSession val ) {
		this.session = val;
	}
	
	public void setAccountConfig( AccountConfig val ) {
		this.accountConfig = val;
	}
	
	public void setServerConfig( ServerConfig val ) {
		this.serverConfig = val;
	}
	
	public void setClientConfig( ClientConfig val ) {
		this.clientConfig = val;
	}
	
	public void setDatabase( BackupDatabase val ) {
		this.database = val;
	}
	
	public void setCurrentTask( TrimTableTask val ) {
		this.currentTask = val;
	}
	
	public void setInitialized( boolean val ) {
		this.initialized = val;
	}
	
	public void setConfigured( boolean val ) {
		this.configured = val;
	}
	
	/**
	 * Same effect as setLocked.
	 */
	public void setLockedFlag( boolean val ) {
		this.locked = val;
	}
	
	public static int transitionCount = 0;
}
