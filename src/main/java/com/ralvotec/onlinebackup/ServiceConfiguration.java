/*
 * Holds optional service overrides for ServiceProvider. Each getter returns its override when one
 * is set, and otherwise falls back to a shared instance, a ServiceLocator lookup or a fresh
 * object. Notifier, crypto, navigator, tracker and scheduler have no setter here, so their getters
 * use the fallback.
 */
package com.ralvotec.onlinebackup;

/**
 * Provides an container that storing alternate service provides
 * and will substitute a default implementation if there is no
 * alternate provided.
 */
public class ServiceConfiguration implements ServiceProvider {
	private Storage storage = null;
	private Scheduler scheduler = null;
	private Window window = null;
	private Repository repository = null;
	/**
	 * Fields without an initializer start as null, just like the fields set to null explicitly,
	 * and null means "use the fallback".
	 */
	private Settings settings;
	private Preferences preferences;
	private Session session;
	private Crypto crypto;
	private Notifier notifier;
	private Navigator navigator;
	private Tracker tracker = null;
	private MainFrame mainFrame = null;
	
	public ServiceConfiguration() {
		super();
	}
	
	/**
	 * Passing null to any setter restores that service's fallback.
	 */
	public void setSession(Session session) {
		this.session = session;
	}
	
	public void setSettings(Settings settings) {
		this.settings = settings;
	}

	public void setRepository(Repository repository) {
		this.repository = repository;
	}
	
	public void setStorage(Storage storage) {
		this.storage = storage;
	}
	
	public void setWindow(Window window) {
		this.window = window;
	}
	
	public void setPreferences(Preferences preferences) {
		this.preferences = preferences;
	}
	
	public void setMainFrame(MainFrame mainFrame) {
		this.mainFrame = mainFrame;
	}
	
	/* (non-Javadoc)
	 * @see com.ralvotec.onlinebackup.ServiceProvider#getStorage()
	 */
	public Storage getStorage() {
		if (storage != null) return storage;
		return DefaultStorage.getInstance();
	}

	/* (non-Javadoc)
	 * @see com.ralvotec.onlinebackup.ServiceProvider#getWindow()
	 */
	public Window getWindow() {
		if (window != null) return window;
		// The fallback comes from ServiceLocator.getPreferences(), not from the Messages instance
		// that getPreferences below uses.
		return ServiceLocator.getPreferences();
	}

	/* (non-Javadoc)
	 * @see com.ralvotec.onlinebackup.ServiceProvider#getNotifier()
	 */
	public Notifier getNotifier() {
		if (notifier != null) return notifier;
		return DefaultNotifier.getInstance();
	}

	/* (non-Javadoc)
	 * @see com.ralvotec.onlinebackup.ServiceProvider#getRepository()
	 */
	public Repository getRepository() {
		if (repository != null) return repository;
		// While no repository is set, every call builds a new DefaultRepository, so separate
		// callers do not share one.
		return new DefaultRepository();
	}

	/* (non-Javadoc)
	 * @see com.ralvotec.onlinebackup.ServiceProvider#getCrypto()
	 */
	public Crypto getCrypto() {
		if (crypto != null) return crypto;
		return ControlPanel.getInstance();
	}

	/* (non-Javadoc)
	 * @see com.ralvotec.onlinebackup.ServiceProvider#getSettings()
	 */
	public Settings getSettings() {
		if (settings != null) return settings;
		return BackupJob.getInstance();
	}

	/* (non-Javadoc)
	 * @see com.ralvotec.onlinebackup.ServiceProvider#getSession()
	 */
	public Session getSession() {
		if (session != null) return session;
		return DefaultSession.getInstance();
	}

	/* (non-Javadoc)
	 * @see com.ralvotec.onlinebackup.ServiceProvider#getNavigator()
	 */
	public Navigator getNavigator() {
		if (navigator != null) return navigator;
		return ServiceLocator.getStatusProvider();
	}

	/* (non-Javadoc)
	 * @see com.ralvotec.onlinebackup.ServiceProvider#getPreferences()
	 */
	public Preferences getPreferences() {
		if (preferences != null) return preferences;
		return Messages.getInstance();
	}

	public Tracker getTracker() {
		if (tracker != null) return tracker;
		return ServiceLocator.getFileCache();
	}

	/**
	 * Has no override; it always delegates to Environment.
	 */
	public boolean isAvailable() {
		return Environment.isAvailable();
	}

	public Scheduler getScheduler() {
		if (scheduler != null) return scheduler;
		return DefaultScheduler.getInstance();
	}

	public MainFrame getMainFrame() {
		if (mainFrame != null) return mainFrame;
		// The fallback is the same backup-manager window that MainWindowLauncher makes visible.
		return ServiceLocator.getBackupManager();
	}
}
