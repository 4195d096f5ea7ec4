/*
 * Drives one shared BackupJob inside a visible frame from the test thread, doing Swing steps
 * through EventQueue.invokeAndWait and waiting for background work by polling or by drain().
 * setUpClass redirects user.home into a temp folder and starts the scheduler before the job is
 * obtained, and setUp builds a fresh folder d for every test. The helpers chain as expand (open
 * the tree down to a folder), tick (click its box) and backup (press the button and wait). The
 * later tests call BackupSelectionManager, BackupFolder and DefaultStorage directly.
 */
package com.ralvotec.onlinebackup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.GridBagLayout;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JFrame;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The backup tab (BackupJob) through its tree, editor and buttons on a shown frame, the selection
 * rules and states of BackupSelectionManager / BackupFolder, and the stored versions. Folders and
 * files are made in a temp folder; user.home is private.
 */
public class BackupTest {
	/**
	 * The real user.home, put back by tearDownClass.
	 */
	private static String home;
	/**
	 * Temp root holding the redirected home and each test's folder d; nothing deletes it after the
	 * run.
	 */
	private static File tmp;
	/**
	 * Frame and job are shared by every test, so what one test leaves in the job is seen by the
	 * next.
	 */
	private static JFrame frame;
	private static BackupJob job;
	/**
	 * Set anew by setUp before each test.
	 */
	private File dir;

	@BeforeClass
	public static void setUpClass() throws Exception {
		home = System.getProperty("user.home");
		tmp = Files.createTempDirectory("backuptest").toFile();
		// Redirected before the scheduler and the job are first obtained, so code reading
		// user.home during the run sees a folder under tmp.
		System.setProperty("user.home", new File(tmp, "home").getPath());
		// drain() queues its latch on this scheduler; without start the latch never counts down
		// and drain's 60-second await fails.
		DefaultScheduler.getInstance().start();
		job = BackupJob.getInstance();
		job.refreshContent();
		// invokeAndWait blocks until the frame is built and shown on the event thread; tick needs
		// row bounds and some tests check isShowing, both of which need a displayed tree.
		EventQueue.invokeAndWait(() -> {
			frame = new JFrame();
			frame.add(job);
			frame.setSize(600, 600);
			frame.setVisible(true);
		});
	}

	@AfterClass
	public static void tearDownClass() throws Exception {
		// Disposed on the event thread, then user.home is restored for any later class in the same
		// JVM.
		EventQueue.invokeAndWait(frame::dispose);
		System.setProperty("user.home", home);
	}

	/** A new folder d with files a.txt, b.txt and sub/c.txt; its parent is listed again. */
	@Before
	public void setUp() throws Exception {
		// A uniquely named folder under tmp, so tests never share files; each file holds its own
		// relative name, which the backup test reads back from the stored copy.
		dir = Files.createTempDirectory(tmp.toPath(), "d").toFile();
		new File(dir, "sub").mkdir();
		for (String name : new String[] { "a.txt", "b.txt", "sub/c.txt" }) {
			Files.writeString(new File(dir, name).toPath(), name);
		}
		// Resetting before each test keeps one test's ticks or rules from deciding the next test's
		// folder states.
		BackupSelectionManager.reset(true);
		BackupSelectionManager.getItemAndFlag(tmp.getAbsolutePath());
	}

	/**
	 * Polls every 10 ms until the folder is ready, with no time limit, so a folder that never
	 * becomes ready hangs the test.
	 */
	private static BackupFolder folder(File f) throws Exception {
		BackupFolder folder = BackupSelectionManager.getOrCreateFolder(f.getAbsolutePath());
		while (!folder.isReady()) {
			Thread.sleep(10);
		}
		return folder;
	}

	/**
	 * Waits up to 60 seconds for the scheduler to reach a task queued now, then runs an empty task
	 * on the event thread so event work queued before it has run as well.
	 */
	private static void drain() throws Exception {
		CountDownLatch done = new CountDownLatch(1);
		DefaultScheduler.getInstance().add(done::countDown);
		assertTrue(done.await(60, TimeUnit.SECONDS));
		EventQueue.invokeAndWait(() -> { });
	}

	/** Expands the tree down to f, each folder as its load ends. */
	private static TreePath expand(File f) throws Exception {
		// Builds the chain root first by inserting each parent at the front: for /t/x/d it becomes
		// [/, /t, /t/x, /t/x/d].
		List<File> chain = new ArrayList<File>();
		for (File p = f; p != null; p = p.getParentFile()) {
			chain.add(0, p);
		}
		// The path starts at the model's root, which sits above the file-system roots.
		TreePath path = new TreePath(job.model.getRoot());
		for (File p : chain) {
			path = path.pathByAddingChild(folder(p));
			// Lets event work queued so far run before the path is expanded.
			EventQueue.invokeAndWait(() -> { });
			// A final copy, since the lambda cannot capture the reassigned path.
			TreePath shown = path;
			EventQueue.invokeAndWait(() -> job.tree.expandPath(shown));
		}
		return path;
	}

	/** Clicks a row's box as a user does: the tree starts the editor, which ticks the folder. */
	private static void tick(TreePath path) throws Exception {
		EventQueue.invokeAndWait(() -> {
			JTree tree = job.tree;
			Rectangle r = tree.getPathBounds(path);
			// A press and release 5 pixels inside the row's top left corner, sent through
			// dispatchEvent so the tree's own listeners start the editor just as a real click
			// would.
			tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK,
					r.x + 5, r.y + 5, 1, false, MouseEvent.BUTTON1));
			tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_RELEASED, 0, 0, r.x + 5, r.y + 5, 1, false,
					MouseEvent.BUTTON1));
		});
		// Lets any scheduler and event work the click started finish before the caller asserts.
		drain();
	}

	private static long backup() throws Exception {
		EventQueue.invokeAndWait(job.backupButton::doClick);
		// Requires the job to report running as soon as the click returns; the loop then polls
		// every 20 ms without a limit.
		assertTrue(job.isRunning());
		while (job.isRunning()) {
			Thread.sleep(20);
		}
		// The job's result count, which tests compare with d's files and with the server panel's
		// count label.
		return BackupJob.getResult(job);
	}

	private static List<String> paths(List<File> files) {
		List<String> paths = new ArrayList<String>();
		for (File f : files) {
			paths.add(f.getAbsolutePath());
		}
		return paths;
	}

	@Test
	public void treeShowsRootsAndSubfoldersWithoutSystemPaths() throws Exception {
		expand(dir);
		Object root = job.model.getRoot();
		assertEquals(File.listRoots().length, job.model.getChildCount(root));
		List<Object> top = new ArrayList<Object>();
		Object slash = job.model.getChild(root, 0);
		for (int i = 0; i < job.model.getChildCount(slash); i++) {
			top.add(((BackupFolder) job.model.getChild(slash, i)).getPath());
		}
		assertFalse(top.contains("/proc"));
		BackupFolder d = folder(dir);
		assertEquals(1, job.model.getChildCount(d));
		assertEquals(new File(dir, "sub").getAbsolutePath(), ((BackupFolder) job.model.getChild(d, 0)).getPath());
		assertTrue(job.tree.getCellRenderer().getTreeCellRendererComponent(job.tree, d, false, false, false, 0,
				false) instanceof TriStateCheckBox);
	}

	@Test
	public void tickMarksFolderFilesAndRecordsTheSelection() throws Exception {
		tick(expand(dir));
		assertEquals(FolderState.FULL, folder(dir).getState());
		assertEquals(FolderState.FULL, folder(new File(dir, "sub")).getState());
		assertTrue(paths(BackupSelectionManager.getFiles()).containsAll(Arrays.asList(new File(dir, "a.txt")
				.getAbsolutePath(), new File(dir, "sub/c.txt").getAbsolutePath())));
		assertTrue(BackupSelectionManager.isAddedToBackupSet(new File(dir, "sub").getAbsolutePath()));
	}

	@Test
	public void backupCopiesRecordsSavesAndUntickDropsRecords() throws Exception {
		tick(expand(dir));
		long count = backup();
		// Checked as a lower bound, three being the files of d.
		assertTrue(count >= 3);
		assertEquals(Long.toString(count), job.serverPanel.countLabel.getText());
		DefaultStorage storage = DefaultStorage.getInstance();
		String c = new File(dir, "sub/c.txt").getAbsolutePath();
		List<String> versions = storage.getVersions(c);
		assertEquals(1, versions.size());
		// The stored copy holds the text setUp wrote, the file's own relative name.
		assertEquals("sub/c.txt", Files.readString(storage.getCopy(c, versions.get(0)).toPath()));
		// index.txt must hold a line starting with the full path followed by a tab.
		assertTrue(Files.readString(new File(storage.getRoot(), "index.txt").toPath()).contains(c + "\t"));
		// The saved backup set records d with a leading plus.
		assertTrue(BackupSetStore.getInstance().getEntries().contains("+" + dir.getAbsolutePath()));
		assertEquals(FolderState.FULL, folder(dir).getState());
		// After the run d stays full but has nothing left to back up.
		assertTrue(folder(dir).getFilesToBackup().isEmpty());
		assertTrue(job.serverPanel.isShowing());
		// The server panel shows after a run; clicking its status component brings the tree back,
		// and the empty invokeAndWait lets that switch finish.
		EventQueue.invokeAndWait(job.serverPanel.statusComponent::doClick);
		EventQueue.invokeAndWait(() -> { });
		assertTrue(job.tree.isShowing());

		// Unticking sub: the next run copies nothing, sub's stored versions are dropped, sub turns
		// empty and d semi.
		tick(expand(new File(dir, "sub")));
		assertEquals(0, backup());
		assertTrue(storage.getVersions(c).isEmpty());
		assertEquals(FolderState.EMPTY, folder(new File(dir, "sub")).getState());
		assertEquals(FolderState.SEMI, folder(dir).getState());
	}

	@Test
	public void shutdownStopsARunBeforeItsNextFileAndFlushes() throws Exception {
		// Clears the stopped flag so the run can start; the shutdown below sets it again.
		job.setStopped(false);
		tick(expand(dir));
		// The 900 ms cap of the wait below is kept under this 1000 ms pause, so the shutdown lands
		// while the pause still holds.
		DefaultStorage.getInstance().pause(1000);
		EventQueue.invokeAndWait(job.backupButton::doClick);
		// Waits for the progress indicator to turn indeterminate, taken as the sign that the run
		// is underway.
		for (long end = System.currentTimeMillis() + 900; !ProgressIndicator.getInstance().isIndeterminate()
				&& System.currentTimeMillis() < end;) {
			Thread.sleep(10);
		}
		assertTrue(ProgressIndicator.getInstance().isIndeterminate());
		// run() is called on the test thread rather than started, so the stop has been requested
		// once it returns.
		new BackupJobShutdownThread(job, "", false).run();
		assertTrue(job.isStopped());
		while (job.isRunning()) {
			Thread.sleep(20);
		}
		// The stopped run stored nothing, yet index.txt still exists.
		assertEquals(0, BackupJob.getResult(job));
		assertTrue(DefaultStorage.getInstance().getVersions(new File(dir, "a.txt").getAbsolutePath()).isEmpty());
		assertTrue(new File(DefaultStorage.getInstance().getRoot(), "index.txt").isFile());
	}

	@Test
	public void storedVersionsAndStorageListing() throws Exception {
		DefaultStorage storage = DefaultStorage.getInstance();
		File a = new File(dir, "a.txt");
		// Storing a.txt twice gives it two versions; storing sub/c.txt creates the stored sub
		// folder.
		storage.store(a);
		storage.store(a);
		storage.store(new File(dir, "sub/c.txt"));
		BackupFile file = BackupSelectionManager.getOrCreateEntry(a.getAbsolutePath());
		FileTreeNode node = new FileTreeNode(storage.getFolder(dir.getAbsolutePath()).getPath());
		// Lets the entry and the node finish loading before the checks.
		drain();
		assertTrue(file.isLoaded());
		assertEquals(2, file.countEntries());
		assertTrue(file.getAllowsChildren());
		assertTrue(node.isLoaded());
		String base = node.getPath() + "/";
		// Only stored names are listed, folder sub before file a.txt; b.txt was never stored, so
		// the visible count is 2.
		assertEquals(Arrays.asList(base + "sub", base + "a.txt"), node.getChildNames());
		assertEquals(2, node.getVisibleChildCount());
		// Hiding the node hides all its children from the visible count.
		node.setHidden(true);
		assertEquals(0, node.getVisibleChildCount());
	}

	@Test
	public void folderListShowsIncludedFoldersAndUnfoldsItsDetails() throws Exception {
		String kept = new File(dir, "sub").getAbsolutePath();
		// d excluded and sub included: the list that listButton opens shows sub but not d.
		BackupSelectionManager.addSelection(dir.getAbsolutePath(), FolderState.EMPTY);
		BackupSelectionManager.addSelection(kept, FolderState.FULL);
		EventQueue.invokeAndWait(job.listButton::doClick);
		ConfigDialog dialog = null;
		// The dialog is found by scanning every window for a showing ConfigDialog; the last match
		// wins.
		for (Window w : Window.getWindows()) {
			if (w instanceof ConfigDialog && w.isShowing()) {
				dialog = (ConfigDialog) w;
			}
		}
		List<String> listed = new ArrayList<String>();
		for (int i = 0; i < ConfigDialog.getEntryList(dialog).getModel().getSize(); i++) {
			listed.add(ConfigDialog.getEntryList(dialog).getModel().getElementAt(i).toString());
		}
		assertTrue(listed.contains(kept));
		assertFalse(listed.contains(dir.getAbsolutePath()));
		assertEquals(listed.size(), ConfigDialog.getListHolder(dialog).getListView().getModel().getSize());
		ConfigDialog d = dialog;
		// Sends an action to the dialog, after which its expanding panel's ipady should reach 150.
		EventQueue.invokeAndWait(() -> ConfigDialog.handleAction(d, new ActionEvent(d, 0, "")));
		GridBagLayout layout = (GridBagLayout) ConfigDialog.getContainer(d).getLayout();
		int[] ipady = new int[1];
		// Reads the constraint on the event thread every 20 ms for up to 5 seconds; the one-slot
		// array lets the lambda hand the value back.
		for (long end = System.currentTimeMillis() + 5000; ipady[0] != 150 && System.currentTimeMillis() < end;) {
			Thread.sleep(20);
			EventQueue.invokeAndWait(() -> ipady[0] = layout.getConstraints(ConfigDialog.getExpandingPanel(d)).ipady);
		}
		assertEquals(150, ipady[0]);
		EventQueue.invokeAndWait(d::dispose);
	}

	@Test
	public void selectionRules() {
		BackupSelectionManager.addSelection("/r/a", FolderState.EMPTY);
		BackupSelectionManager.addSelection("/r/a/b", FolderState.FULL);
		assertTrue(BackupSelectionManager.isIncluded("/r/a/b/x"));
		assertTrue(BackupSelectionManager.isRemoved("/r/a/c"));
		BackupSelectionManager.reset(true);
		BackupSelectionManager.addSelection("/r/a", FolderState.FULL);
		BackupSelectionManager.addSelection("/r/a/b", FolderState.EMPTY);
		assertTrue(BackupSelectionManager.isRemovedFromBackupSet("/r/a/b/x"));
		assertTrue(BackupSelectionManager.isAddedToBackupSet("/r/a/c"));
		BackupSelectionManager.addSelection("/r/a", FolderState.EMPTY);
		assertEquals(FolderState.EMPTY, BackupSelectionManager.getSelectionType("/r/a"));
		BackupSelectionManager.addSelection("/r/a", FolderState.FULL);
		assertEquals(FolderState.FULL, BackupSelectionManager.getSelectionType("/r/a"));
		BackupSelectionManager.addSelection("/r/ab", FolderState.FULL);
		BackupSelectionManager.addSelection("/r/a", FolderState.FULL);
		assertNull(BackupSelectionManager.getSelectionType("/r/abc"));
		assertEquals(ChangeType.NOT_CHANGED, BackupSelectionManager.getChangeType("/r/x"));
		BackupSelectionManager.reset(true);
		BackupSelectionManager.addSelection("/r/ab", FolderState.FULL);
		assertNull(BackupSelectionManager.getSelectionType("/r/a"));
		BackupSelectionManager.addSelection("/r/a", FolderState.FULL);
		assertEquals(2, BackupSelectionManager.getSelections().size());
	}

	@Test
	public void savedRulesDecideNewestFirst() throws Exception {
		File b = new File(dir, "sub/b");
		b.mkdir();
		Files.writeString(new File(b, "x.txt").toPath(), "x");
		ArrayList<KeyedFlag> rules = new ArrayList<KeyedFlag>();
		rules.add(new KeyedFlag(new File(dir, "sub").getAbsolutePath(), false));
		rules.add(new KeyedFlag(b.getAbsolutePath(), true));
		BackupSetStore.getInstance().save(rules);
		assertEquals(FolderState.FULL, folder(b).getState());
		assertEquals(FolderState.SEMI, folder(new File(dir, "sub")).getState());
	}

	@Test
	public void folderStateFullPartialEmpty() throws Exception {
		Files.writeString(new File(dir, "sub/e.txt").toPath(), "e");
		BackupFolder d = folder(new File(dir, "sub"));
		String c = new File(dir, "sub/c.txt").getAbsolutePath();
		String e = new File(dir, "sub/e.txt").getAbsolutePath();
		d.setSelection(new ArrayList<String>(Arrays.asList(c, e)));
		d.update();
		assertEquals(FolderState.FULL, d.getState());
		assertEquals(FolderState.FULL, BackupSelectionManager.getSelectionType(d.getPath()));
		d.setSelection(new ArrayList<String>(Arrays.asList(c)));
		d.update();
		assertEquals(FolderState.SEMI, d.getState());
		d.setSelection(new ArrayList<String>());
		d.update();
		assertEquals(FolderState.EMPTY, d.getState());
		assertEquals(FolderState.EMPTY, BackupSelectionManager.getSelectionType(d.getPath()));
	}
}
