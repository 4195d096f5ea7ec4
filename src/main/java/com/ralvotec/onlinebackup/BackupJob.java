package com.ralvotec.onlinebackup;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.EventListenerList;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * The backup tab: the folder tree (roots from File.listRoots()), where a folder's box ticks it and
 * everything below in or out of the backup set; the backup run, which copies the chosen files into
 * the storage, records them and saves the set, shown on its run card (ServerPanel); the folder list.
 */
public class BackupJob extends BasePanel implements Settings {
	public static int mode;
	public static int flags;
	public static int guardFlag;
	public static int breakFlag;

	private static volatile BackupJob instance;
	final JPanel cardPanel = new JPanel(new CardLayout());
	final Model model = new Model();
	final JTree tree = new JTree(model);
	final ServerPanel serverPanel;
	final JButton backupButton = new JButton();
	final JButton listButton = new JButton();
	final JLabel pathLabel = new JLabel();
	private volatile long result = 0;
	private volatile boolean running;
	private volatile boolean cancelled;
	private volatile boolean stopped;

	public static synchronized BackupJob getInstance() {
		if (instance == null) {
			instance = new BackupJob();
		}
		return instance;
	}

	/** The tab, if it was made. */
	static BackupJob getCurrent() {
		return instance;
	}

	private BackupJob() {
		setLayout(new BorderLayout());
		TreeRenderer renderer = new TreeRenderer();
		tree.setCellRenderer(renderer);
		tree.setCellEditor(new CheckBoxTreeCellEditor(renderer));
		tree.setEditable(true);
		tree.setRootVisible(false);
		tree.setShowsRootHandles(true);
		tree.addTreeSelectionListener(new BackupJobTreeSelectionListener(this));
		JPanel selection = new JPanel(new BorderLayout());
		selection.add(new JScrollPane(tree), BorderLayout.CENTER);
		JPanel buttons = new JPanel();
		buttons.add(pathLabel);
		buttons.add(listButton);
		buttons.add(backupButton);
		selection.add(buttons, BorderLayout.SOUTH);
		serverPanel = new ServerPanel(this);
		cardPanel.add(selection, "");
		cardPanel.add(serverPanel, "");
		add(cardPanel);
		pathLabel.addMouseListener(new BackupJobMouseListener(this));
		backupButton.addActionListener(new BackupJobForwarder(this));
		listButton.addActionListener(new BackupJobForwarder(this));
		ProgressIndicator.getInstance().addChangeListener(new BackupJobChangeListener(this));
		DefaultScheduler.getInstance().addListener(new BackupJobResultListener(this));
		EventDispatcher.getInstance().addStatusListener(new StatusListener(this));
	}

	/** Makes the roots and starts their loads (on the tab loader's thread). */
	@Override
	public void refreshContent() {
		File[] roots = File.listRoots();
		BackupFolder[] folders = new BackupFolder[roots.length];
		for (int i = 0; i < roots.length; i++) {
			folders[i] = BackupSelectionManager.getOrCreateFolder(roots[i].getAbsolutePath());
		}
		EventQueue.invokeLater(() -> model.setRoots(folders));
	}

	public void onTabShown() {
		refreshState();
	}

	/** Leaving the tab drops an unfinished edit of the tree. */
	public void onTabHidden(int reason) {
		tree.cancelEditing();
	}

	public boolean isRunning() {
		return running;
	}

	public boolean isStopped() {
		return stopped;
	}

	public void setStopped(boolean stopped) {
		this.stopped = stopped;
	}

	/** Asks a running backup to stop before its next file; waits for that if asked or exiting. */
	public void stop(Boolean wait, boolean exiting) {
		cancelled = true;
		while ((wait.booleanValue() || exiting) && running) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	void refreshState() {
		backupButton.setEnabled(!running);
		tree.repaint();
	}

	/** A folder's box was ticked (the editor has set its state): its files are marked on the scheduler. */
	void tick(BackupFolder folder) {
		boolean on = folder.getState() == FolderState.FULL;
		DefaultScheduler.getInstance().add(() -> {
			mark(folder, on);
			BackupSelectionManager.addSelection(folder.getPath(), on ? FolderState.FULL : FolderState.EMPTY);
			for (BackupFolder parent = parentOf(folder); parent != null; parent = parentOf(parent)) {
				if (parent.isReady() && parent.addedFiles.isEmpty() && parent.removedFiles.isEmpty()) {
					parent.update();
				} else if (parent.getState() != folder.getState()) {
					parent.setState(FolderState.SEMI);
				}
			}
			EventQueue.invokeLater(this::refreshState);
		});
	}

	/**
	 * Marks a folder's files and its subfolders' as added (or removed) against what the index and the
	 * saved set hold, so the next backup copies (or drops) them.
	 */
	private static void mark(BackupFolder folder, boolean on) {
		while (!folder.isReady()) {
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				return;
			}
		}
		folder.reload(true);
		ArrayList<String> selected = new ArrayList<String>();
		for (File file : folder.getAllFiles()) {
			if (on && file.isFile()) {
				selected.add(file.getAbsolutePath());
			}
		}
		folder.setSelection(selected);
		folder.setAllSelected(on);
		for (File dir : folder.getFiles()) {
			mark(BackupSelectionManager.getOrCreateFolder(dir.getAbsolutePath()), on);
		}
	}

	private static BackupFolder parentOf(BackupFolder folder) {
		String parent = new File(folder.getPath()).getParent();
		return parent == null ? null : (BackupFolder) BackupSelectionManager.getItem(parent);
	}

	void folderLoaded(BackupFolder folder) {
		EventQueue.invokeLater(() -> model.reloaded(folder));
	}

	private void startBackup() {
		if (running) {
			return;
		}
		running = true;
		cancelled = false;
		tree.cancelEditing();
		refreshState();
		ToggleUtil.setEnabledState(serverPanel.statusComponent, false);
		((CardLayout) cardPanel.getLayout()).last(cardPanel);
		new BackupJobLoadThread(this).start();
		DefaultScheduler.getInstance().submit(this::runBackup);
	}

	/**
	 * The backup: copies the chosen files into the storage and records them, drops the records of the
	 * files taken out, saves the selections into the backup set and recomputes the folders from it.
	 */
	private long runBackup() {
		while (result != -1L) {
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				return 0;
			}
		}
		DefaultStorage storage = DefaultStorage.getInstance();
		ArrayList<File> files = BackupSelectionManager.getFiles();
		HashMap<File, HashSet<String>> dropped = BackupSelectionManager.getFileSets();
		long count = 0;
		for (File file : files) {
			storage.waitIfPaused();
			if (cancelled) {
				break;
			}
			if (storage.store(file)) {
				count++;
			}
			ProgressIndicator.getInstance().setProgress((int) count, files.size());
		}
		if (!cancelled) {
			for (Map.Entry<File, HashSet<String>> entry : dropped.entrySet()) {
				storage.drop(entry.getKey().getAbsolutePath(), entry.getValue());
			}
			BackupSetStore.getInstance().save(BackupSelectionManager.getSelections());
			BackupSelectionManager.reset(true);
		}
		storage.flush();
		return count;
	}

	static long getResult(BackupJob job) {
		return job.result;
	}

	static void setResult(BackupJob job, long result) {
		job.result = result;
	}

	static void onResultReady(BackupJob job) {
		EventQueue.invokeLater(new BackupJobFinishRunnable(job));
	}

	/** Shows the result of a run (on the event thread). */
	static void finish(BackupJob job) {
		job.serverPanel.countLabel.setText(Long.toString(job.result));
		ToggleUtil.setEnabledState(job.serverPanel.statusComponent, true);
		job.running = false;
		job.refreshState();
	}

	static void setBusy(BackupJob job, boolean busy) {
		ProgressIndicator.getInstance().setBusy(busy);
	}

	static void handleAction(BackupJob job, ActionEvent e) {
		if (e.getSource() == job.backupButton) {
			job.startBackup();
		} else if (e.getSource() == job.listButton) {
			new ConfigDialog(SwingUtilities.getWindowAncestor(job)).setVisible(true);
		} else if (e.getSource() == job.serverPanel.statusComponent) {
			EventQueue.invokeLater(new ShowFirstCardTask(job.serverPanel));
		}
	}

	/** The progress bar moved: the run card shows the count of files done. */
	static void onStateChanged(BackupJob job, ChangeEvent e) {
		job.serverPanel.countLabel.setText(Integer.toString(ProgressIndicator.getInstance().getValue()));
	}

	static void onTreeSelectionChanged(BackupJob job, TreeSelectionEvent e) {
		TreePath path = e.getNewLeadSelectionPath();
		Object node = path == null ? null : path.getLastPathComponent();
		job.pathLabel.setText(node instanceof BackupFolder ? ((BackupFolder) node).getPath() : "");
	}

	/** A click on the selected folder's path opens the folder with the desktop. */
	static void onMouseClicked(BackupJob job, MouseEvent e) {
		if (job.pathLabel.getText().length() > 0) {
			DataLoader.openUrl(new File(job.pathLabel.getText()).toURI().toString());
		}
	}

	/**
	 * The tree's model: the roots, then each loaded folder's subfolders by name (a loading folder shows a
	 * BackupTreeNode); a folder's children are read again when its load ends. Used on the event thread.
	 */
	class Model implements TreeModel {
		private final Object root = new Object();
		private final BackupTreeNode loading = new BackupTreeNode();
		private final HashMap<BackupFolder, Object[]> children = new HashMap<BackupFolder, Object[]>();
		private final EventListenerList listeners = new EventListenerList();
		private BackupFolder[] roots = new BackupFolder[0];

		private Object[] childrenOf(Object parent) {
			if (parent == root) {
				return roots;
			}
			if (!(parent instanceof BackupFolder)) {
				return new Object[0];
			}
			BackupFolder folder = (BackupFolder) parent;
			Object[] list = children.get(folder);
			if (list == null) {
				list = new Object[] { loading };
				if (folder.isLoaded()) {
					File[] dirs = folder.getFiles().clone();
					Arrays.sort(dirs);
					list = new Object[dirs.length];
					for (int i = 0; i < dirs.length; i++) {
						list[i] = BackupSelectionManager.getOrCreateFolder(dirs[i].getAbsolutePath());
					}
				}
				children.put(folder, list);
			}
			return list;
		}

		void setRoots(BackupFolder[] folders) {
			roots = folders;
			fire(new TreePath(root));
		}

		void reloaded(BackupFolder folder) {
			children.remove(folder);
			TreePath path = pathTo(folder);
			if (path != null) {
				fire(path);
			}
		}

		TreePath pathTo(BackupFolder folder) {
			if (Arrays.asList(roots).contains(folder)) {
				return new TreePath(new Object[] { root, folder });
			}
			BackupFolder parent = parentOf(folder);
			TreePath path = parent == null ? null : pathTo(parent);
			return path == null ? null : path.pathByAddingChild(folder);
		}

		private void fire(TreePath path) {
			TreeModelEvent event = new TreeModelEvent(this, path);
			for (TreeModelListener listener : listeners.getListeners(TreeModelListener.class)) {
				listener.treeStructureChanged(event);
			}
		}

		public Object getRoot() {
			return root;
		}

		public Object getChild(Object parent, int index) {
			return childrenOf(parent)[index];
		}

		public int getChildCount(Object parent) {
			return childrenOf(parent).length;
		}

		public boolean isLeaf(Object node) {
			if (node instanceof BackupFolder) {
				BackupFolder folder = (BackupFolder) node;
				return folder.isLoaded() && folder.getFiles().length == 0;
			}
			return node != root;
		}

		public int getIndexOfChild(Object parent, Object child) {
			return Arrays.asList(childrenOf(parent)).indexOf(child);
		}

		/** The editor ends with the ticked folder. */
		public void valueForPathChanged(TreePath path, Object value) {
			tick((BackupFolder) value);
		}

		public void addTreeModelListener(TreeModelListener l) {
			listeners.add(TreeModelListener.class, l);
		}

		public void removeTreeModelListener(TreeModelListener l) {
			listeners.remove(TreeModelListener.class, l);
		}
	}
}
