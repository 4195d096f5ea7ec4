/*
 * JUnit tests that drive the persistence classes, Swing widgets, utilities and
 * ServiceConfiguration through their public calls and check what can be observed afterwards.
 * Static singletons are reset by reflection through setStatic. clearData runs after each test and
 * drops the onlinebackup.data property and the SettingsStore instance, so one test's data path
 * does not carry into the next. waitFor polls for work done on other threads, and timed measures a
 * call in milliseconds for the timing checks of RateLimiter and CpuMonitor. The store, lock and
 * rotating-file tests create real files under a per-test temporary folder.
 */
package com.ralvotec.onlinebackup;

import static org.junit.Assert.*;
import static org.junit.Assume.assumeTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.regex.Pattern;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The 002 library parts (persistence, widgets, utilities) and ServiceConfiguration. */
public class LibraryTest {
	/**
	 * Gives each test a fresh folder that JUnit deletes when the test ends, so files written here
	 * never outlive the test.
	 */
	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Writes a private static field by reflection, passing null as the receiver because the field
	 * is static. Tests use it to drop singletons, so that the next getInstance builds a new
	 * object, and to move ConnectionState's start time. It throws NoSuchFieldException if the name
	 * is not a field declared on c itself, since inherited fields are not searched.
	 */
	static void setStatic(Class<?> c, String name, Object value) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		f.set(null, value);
	}

	/**
	 * Polls up to 100 times with 50 ms sleeps, about five seconds in all, and stops early once the
	 * condition holds. It then asserts the condition one last time, so a timeout fails the test
	 * instead of passing silently.
	 */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) Thread.sleep(50);
		assertTrue(done.getAsBoolean());
	}

	/**
	 * Returns the wall time of r in whole milliseconds, with the remainder truncated; for example,
	 * 1,900,000 ns gives 1.
	 */
	static long timed(Runnable r) {
		long t = System.nanoTime();
		r.run();
		return (System.nanoTime() - t) / 1_000_000;
	}

	/**
	 * Runs after every test, including failed ones, so a data path or cached store from one test
	 * is not reused by the next.
	 */
	@After public void clearData() throws Exception {
		System.clearProperty("onlinebackup.data");
		setStatic(SettingsStore.class, "instance", null);
	}

	@Test public void settingsStoreKeepsValuesAcrossInstancesAtTheDataSetting() throws Exception {
		File data = new File(tmp.getRoot(), "data");
		System.setProperty("onlinebackup.data", data.getPath());
		SettingsStore s = SettingsStore.getInstance();
		assertTrue(data.isFile()); // the hidden file suffix is "": the store is the setting's path itself
		s.putValue("k", "v");
		s.putValue("gone", "x");
		s.removeValue("gone");
		// "a" is added twice, and getValues returns a set, so the duplicate reads back only once.
		for (String v : new String[] {"a", "b", "a"}) s.addValue("list", v);
		// Dropping the singleton forces getInstance to load from the file again, so the checks
		// below test what was written to disk rather than what was held in memory.
		setStatic(SettingsStore.class, "instance", null);
		s = SettingsStore.getInstance();
		assertEquals("v", s.getValue("k"));
		assertNull(s.getValue("gone"));
		assertEquals(new HashSet<>(Arrays.asList("a", "b")), s.getValues("list"));
		s.removeValueFromList("list", "a");
		assertEquals(Collections.singleton("b"), s.getValues("list"));
		Files.write(data.toPath(), new byte[] {1, 2, 3}); // a damaged file starts over empty
		// The same instance s is still in use after the file is overwritten, so the store is
		// expected to notice the damaged file when it reads.
		assertNull(s.getValue("k"));
		s.putValue("k", "w");
		assertEquals("w", s.getValue("k"));
		// Without the property, the data directory falls back to a path under the user's home
		// folder.
		System.clearProperty("onlinebackup.data");
		assertTrue(AppConfig.getDataDir().startsWith(System.getProperty("user.home")));
	}

	@Test public void keyValueStoreGivesTheLastValueOfAKeyUntilCleared() throws Exception {
		KeyValueStore kv = new KeyValueStore();
		// The separator is hidden (""): a line is key+value and get drops its first character,
		// so one-character keys read back (a longer key's value would start with the key's rest).
		kv.append("k", "one");
		kv.append("j", "other");
		kv.append("k", "two");
		assertEquals("two", kv.get("k"));
		assertEquals("other", kv.get("j"));
		// clearKey removes k, so the value "two" is gone; a key that was never appended, x, also
		// gives null.
		kv.clearKey("k");
		assertNull(kv.get("k"));
		assertNull(kv.get("x"));
		// The store's private file field is read by reflection so the test can delete the file it
		// wrote.
		Field file = KeyValueStore.class.getDeclaredField("file");
		file.setAccessible(true);
		assertTrue(((AssetPath) file.get(kv)).deleteFile()); // its file was made in the temporary folder
	}

	@Test public void rotatingStreamRollsToNumberedFilesAndReportsEachClosedFile() throws Exception {
		File dir = tmp.newFolder();
		List<FileRotatedEvent> events = new ArrayList<>();
		// Each file holds at most 4 bytes.
		RotatingFileOutputStream out = new RotatingFileOutputStream(new AssetPath(new File(dir, "log").getPath()), 4);
		out.addRotationListener(events::add);
		// The offset set before the first write is carried by the event for the first closed file.
		out.setOffset(7);
		out.write("abcd".getBytes());
		// Four bytes exactly fill log1 without a rotation; the switch to a new file happens only
		// when the next write arrives.
		assertTrue(events.isEmpty());
		out.write("ef".getBytes());
		// the hidden name separator is "": the files are log1, log2, ...
		assertEquals("log1", events.get(0).getFile().getName());
		assertEquals(7, events.get(0).getOffset());
		// each write method counts the write that starts a new file into that file
		for (char c : "ghi".toCharArray()) {
			out.write(c);
		}
		// Writes offset 1, length 4 of "_jklm_", which is "jklm".
		out.write("_jklm_".getBytes(), 1, 4);
		out.write("n".getBytes());
		out.close();
		// Trace with a 4-byte limit: abcd fills log1; ef opens log2, and g and h fill it; i opens
		// log3; jklm would overflow log3, so it opens log4; n opens log5; close reports log5,
		// which makes five events in all.
		String[] contents = {"abcd", "efgh", "i", "jklm", "n"};
		assertEquals(contents.length, events.size());
		for (int i = 0; i < contents.length; i++) {
			assertEquals("log" + (i + 1), events.get(i).getFile().getName());
			assertEquals(contents[i], new String(Files.readAllBytes(new File(dir, "log" + (i + 1)).toPath())));
		}
		// After close, discardCurrent deletes the last file written, log5.
		out.discardCurrent();
		assertFalse(new File(dir, "log5").exists());
		try {
			// A path that names a folder makes the constructor throw IOException.
			new RotatingFileOutputStream(new AssetPath(dir.getPath()), 4);
			fail("a folder is refused");
		} catch (IOException expected) {
		}
	}

	@Test public void lockFileKeeperKeepsAFreshLockUntilShutdown() throws Exception {
		File lock = new File(tmp.getRoot(), "lock");
		System.setProperty("onlinebackup.data", lock.getPath()); // hidden lock name "": the data path itself
		// Resets the keeper so that getInstance reads the lock path from the property just set.
		setStatic(LockFileKeeper.class, "instance", null);
		LockFileKeeper k = LockFileKeeper.getInstance();
		assertFalse(k.isLockFresh()); // no lock: the keeping thread starts
		// The keeping thread writes the lock file asynchronously, so the test polls until the file
		// exists.
		waitFor(lock::exists);
		assertTrue(k.isLockFresh()); // held by a running program
		// Shutdown through Lifecycle stops the keeping thread but leaves the file in place until
		// releaseLock is called.
		Lifecycle.getInstance().shutdown();
		assertTrue(k.isStopped());
		k.releaseLock(); // the shutdown hook
		assertFalse(lock.exists());
		// Dropped again so later code does not get a keeper that has already stopped.
		setStatic(LockFileKeeper.class, "instance", null);
	}

	@Test public void fileLockRegistryIsStoppedByTheHiddenMode() throws Exception {
		String f = tmp.newFile().getPath();
		try {
			FileLockRegistry.lockFile(f); // RandomAccessFile refuses the mode "" before any lock
			fail();
		} catch (IllegalArgumentException expected) {
		}
		// unlockFile on a path that was never locked is expected to return without throwing.
		FileLockRegistry.unlockFile(f);
	}

	@Test public void checkBoxListTogglesByClickAndSpace() throws Exception {
		CheckBoxList list = new CheckBoxList();
		JCheckBox a = new JCheckBox("a"), b = new JCheckBox("b");
		list.setListData(new Object[] {a, b});
		// Giving the list its preferred size gives the cells real bounds, so getCellBounds returns
		// a rectangle the test can click in.
		list.setSize(list.getPreferredSize());
		Rectangle r = list.getCellBounds(1, 1);
		// A press two pixels inside the second cell toggles only that cell's box.
		list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK,
				r.x + 2, r.y + 2, 1, false, MouseEvent.BUTTON1));
		assertTrue(b.isSelected());
		assertFalse(a.isSelected());
		list.setSelectedIndex(0);
		// The space listener is called directly; the selected index, 0, decides which box it
		// toggles.
		for (KeyListener k : list.getKeyListeners()) {
			if (k instanceof SpaceToggleKeyListener) k.keyPressed(new KeyEvent(list, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_SPACE, ' '));
		}
		assertTrue(a.isSelected());
		// A selected cell is rendered with the list's selection background.
		Component c = list.getCellRenderer().getListCellRendererComponent(list, a, 0, true, false);
		assertEquals(list.getSelectionBackground(), c.getBackground());
		// The demo opens a frame holding a three-item list; the test finds it among the showing
		// frames and disposes of it.
		CheckBoxList.showDemo(new String[0]);
		JFrame demo = (JFrame) Arrays.stream(Frame.getFrames())
				.filter(f -> f.isShowing() && ((JFrame) f).getContentPane().getComponent(0) instanceof CheckBoxList)
				.findFirst().get();
		assertEquals(3, ((CheckBoxList) demo.getContentPane().getComponent(0)).getModel().getSize());
		demo.dispose();
	}

	@Test public void triStateCheckBoxAndProgressBarShowTheirState() {
		TriStateCheckBox t = new TriStateCheckBox("");
		// Each state sets both the check mark and the icon, so one call keeps the two in step.
		t.setBackupState(FolderState.SEMI);
		assertTrue(t.isSelected());
		assertSame(StatusIcons.errorIcon, t.getIcon());
		t.setBackupState(FolderState.EMPTY);
		assertFalse(t.isSelected());
		assertSame(StatusIcons.warnIcon, t.getIcon());
		t.setBackupState(FolderState.FULL);
		assertTrue(t.isSelected());
		assertSame(StatusIcons.infoIcon, t.getIcon());
		TextProgressBar p = new TextProgressBar();
		// The bar's string is the bare value, with no percent sign.
		p.setValue(40);
		assertEquals("40", p.getString());
		p.setValue(0);
		assertEquals("", p.getString()); // at the minimum: the placeholder text, hidden ("") here
		// With the placeholder off, the minimum shows as "0" like any other value.
		p.setPlaceholderEnabled(false);
		p.setValue(0);
		assertEquals("0", p.getString());
		p.setValue(60);
		// With the default maximum of 100, value 60 on a 100-pixel bar fills from the left past x
		// = 5, so pixel (5, 10) is in the filled part, painted in a darker shade of the
		// foreground.
		p.setSize(100, 20);
		p.setForeground(Color.RED);
		BufferedImage img = new BufferedImage(100, 20, BufferedImage.TYPE_INT_RGB);
		p.paintComponent(img.getGraphics());
		assertEquals(Color.RED.darker().getRGB(), img.getRGB(5, 10)); // the filled part
	}

	@Test public void animatedIconStepsFramesOnItsTimerAndRepaintsWhereItWasPainted() throws Exception {
		// setFrame(5) reads back as 2, and nextFrame from 2 gives 0, so frame numbers wrap modulo
		// 3, the first constructor argument.
		AnimatedIcon icon = new AnimatedIcon(3, 5) {
			protected void paintFrame(Component c, Graphics g, int x, int y) { g.fillRect(x, y, 4, 4); }
			public int getIconWidth() { return 4; }
			public int getIconHeight() { return 4; }
		};
		icon.setFrame(5);
		assertEquals(2, icon.getFrame());
		icon.nextFrame();
		assertEquals(0, icon.getFrame());
		// A thread-safe list, because repaints are recorded from the timer rather than from the
		// test thread.
		List<Rectangle> repainted = new CopyOnWriteArrayList<>();
		// The component records the region of each repaint instead of painting.
		JComponent comp = new JComponent() {
			public void repaint(long tm, int x, int y, int w, int h) { repainted.add(new Rectangle(x, y, w, h)); }
		};
		Graphics g = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB).getGraphics();
		icon.paintIcon(comp, g, 2, 3); // remembers the region and starts the timer
		waitFor(() -> !repainted.isEmpty());
		assertEquals(new Rectangle(2, 3, 4, 4), repainted.get(0));
		// After setDelay(0) and a paint at (1, 1), the list is expected to hold exactly one
		// repaint, caused by the FRAMEBITS image update and covering the latest painted 4x4
		// region.
		icon.setDelay(0);
		repainted.clear();
		icon.paintIcon(comp, g, 1, 1);
		BufferedImage img = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
		new ImageLoadObserver(icon, new ImageIcon(img)).imageUpdate(img, ImageObserver.FRAMEBITS, 0, 0, 1, 1);
		assertEquals(Arrays.asList(new Rectangle(1, 1, 4, 4)), repainted);
	}

	@Test public void cellRenderersEditorsAndTableModels() {
		StyledCellRenderer styled = new StyledCellRenderer();
		// Called with a null table; the renderer turns the Integer 12 into the text "12".
		JLabel label = (JLabel) styled.getTableCellRendererComponent(null, 12, false, false, 0, 0);
		assertEquals("12", label.getText());
		assertTrue(label.getBorder() instanceof CellBorder);
		JRadioButton radio = new JRadioButton();
		RadioButtonCellEditor editor = new RadioButtonCellEditor(new JCheckBox());
		List<ChangeEvent> stopped = new ArrayList<>();
		editor.addCellEditorListener(new CellEditorListener() {
			public void editingStopped(ChangeEvent e) { stopped.add(e); }
			public void editingCanceled(ChangeEvent e) { }
		});
		assertSame(radio, editor.getTableCellEditorComponent(null, radio, false, 0, 0));
		// Selecting the radio button after the editor hands it out stops editing exactly once.
		radio.setSelected(true);
		assertEquals(1, stopped.size());
		assertSame(radio, editor.getCellEditorValue());
		JLabel cell = new JLabel();
		assertSame(cell, new WhiteBackgroundCellRenderer().getTableCellRendererComponent(null, cell, true, true, 0, 0));
		assertEquals(Color.white, cell.getBackground());
		// A null value renders as null.
		assertNull(new WhiteBackgroundRenderer().getTableCellRendererComponent(null, null, true, true, 0, 0));
		assertSame(cell, new ComponentCellRenderer().getTableCellRendererComponent(null, cell, true, true, 0, 0));
		Object[][] rows = {{"a", "b"}};
		assertFalse(new NonEditableTableModel(rows, new Object[] {"x", "y"}).isCellEditable(0, 0));
		EditableFirstColumnTableModel first = new EditableFirstColumnTableModel(rows, new Object[] {"x", "y"});
		assertTrue(first.isCellEditable(0, 0));
		assertFalse(first.isCellEditable(0, 1));
	}

	@Test public void tabPanelSelectsAnEnabledTabOnALeftPress() {
		JTabbedPane pane = new JTabbedPane();
		TabPanel ui = new TabPanel();
		pane.setUI(ui);
		for (String t : new String[] {"a", "b", "c"}) pane.addTab(t, new JPanel());
		pane.setEnabledAt(2, false);
		pane.setSize(300, 200);
		// Laying out computes the tab rectangles that getTabBounds returns.
		pane.doLayout();
		MouseListener h = Arrays.stream(pane.getMouseListeners()).filter(l -> l instanceof TabMouseHandler).findFirst().get();
		// Each row is {tab, button, expected selection}: a left press on tab 1 selects it; a left
		// press on disabled tab 2 keeps 1; a right press on tab 0 keeps 1; a left press on tab 0
		// selects 0.
		int[][] presses = {{1, MouseEvent.BUTTON1, 1}, {2, MouseEvent.BUTTON1, 1}, {0, MouseEvent.BUTTON3, 1}, {0, MouseEvent.BUTTON1, 0}};
		for (int[] p : presses) {
			Rectangle b = ui.getTabBounds(pane, p[0]);
			h.mousePressed(new MouseEvent(pane, MouseEvent.MOUSE_PRESSED, 0, 0, b.x + 2, b.y + 2, 1, false, p[1]));
			assertEquals(p[2], pane.getSelectedIndex());
		}
	}

	@Test public void rateLimiterRefusesNonPositiveRatesAndSleepsInProportion() {
		for (int bad : new int[] {0, -5}) {
			try {
				new RateLimiter(bad);
				fail();
			} catch (IllegalArgumentException expected) {
			}
		}
		RateLimiter r = new RateLimiter(1000);
		// With rate 1000, throttle(300) is expected to take about three times as long as
		// throttle(100); the range 2 to 4 allows for timer jitter.
		double ratio = (double) timed(() -> r.throttle(300)) / timed(() -> r.throttle(100));
		assertTrue("ratio " + ratio, ratio > 2 && ratio < 4);
	}

	@Test public void cpuMonitorPausesOnlyWhileTheProcessIsBusy() throws Exception {
		int cpus = Runtime.getRuntime().availableProcessors();
		assumeTrue(cpus > 1 && cpus < 9); // one busy thread must read as a load between 0.1 and 1
		CpuMonitor m = new CpuMonitor();
		m.throttle();
		double x = 0;
		// Keeps one thread busy for about 300 ms; accumulating into x gives the loop real work to
		// do.
		for (long end = System.nanoTime() + 300_000_000L; System.nanoTime() < end;) x += Math.sqrt(x + 1);
		// After the busy spell, throttle pauses for at least 100 ms; after 300 ms of idling, it
		// returns in under 100 ms.
		assertTrue(timed(m::throttle) >= 100);
		Thread.sleep(300);
		assertTrue(timed(m::throttle) < 100);
	}

	@Test public void comparatorsStreamFilterAndConnectionState() throws Exception {
		List<String> sizes = new ArrayList<>(Arrays.asList("10", "9", "100", "2"));
		// The comparator orders by number; as plain strings, "100" would sort before "2".
		sizes.sort(new SizeComparator()); // unit names are hidden (""): every size counts in bytes
		assertEquals(Arrays.asList("2", "9", "10", "100"), sizes);
		List<String> kept = new ArrayList<>(Arrays.asList("b", "a", "c"));
		// The order stays as given, which is what a stable sort does when every pair compares
		// equal.
		kept.sort(new ZeroComparator());
		assertEquals(Arrays.asList("b", "a", "c"), kept);
		ByteArrayStream in = new ByteArrayStream(new byte[] {1, (byte) 0xFF});
		// read returns bytes as 0 to 255, so 0xFF gives 255, and it returns -1 once the array is
		// used up.
		assertEquals(Arrays.asList(1, 255, -1), Arrays.asList(in.read(), in.read(), in.read()));
		PatternFileFilter txt = new PatternFileFilter(Pattern.compile(".*\\.txt"));
		assertTrue(txt.accept(new File("/x/a.txt")));
		// A folder named .txt in the path does not let a .doc file through.
		assertFalse(txt.accept(new File("/x.txt/a.doc")));
		ConnectionState c = new ConnectionState();
		c.setOnline(true);
		assertTrue(c.isOnline());
		// startTime is set to now so the connection timeout counts from this point in the test.
		setStatic(ConnectionState.class, "startTime", System.currentTimeMillis());
		c.markConnecting();
		assertFalse(c.isOnline());
		assertTrue(c.isConnectingOrOnline());
		// the minute's timeout counts from the last markConnecting
		setStatic(ConnectionState.class, "startTime", System.currentTimeMillis() - 61_000);
		assertFalse(c.isConnectingOrOnline());
		c.markConnecting();
		assertTrue(c.isConnectingOrOnline());
		c.setOnline(true);
		assertTrue(c.isConnectingOrOnline());
	}

	/**
	 * Builds a dynamic proxy of the given interface in which every call returns null; here it
	 * serves only as a distinct object for assertSame.
	 */
	static <T> T stub(Class<T> type) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> null));
	}

	@Test public void serviceConfigurationReturnsWhatWasSetElseItsDefault() {
		ServiceConfiguration c = new ServiceConfiguration();
		assertSame(DefaultStorage.getInstance(), c.getStorage());
		assertSame(ServiceLocator.getPreferences(), c.getWindow());
		assertSame(DefaultNotifier.getInstance(), c.getNotifier());
		Repository repository = c.getRepository();
		assertTrue(repository instanceof DefaultRepository);
		// getRepository builds a new DefaultRepository on each call instead of keeping one.
		assertNotSame(repository, c.getRepository());
		assertSame(ControlPanel.getInstance(), c.getCrypto());
		assertSame(BackupJob.getInstance(), c.getSettings());
		assertSame(DefaultSession.getInstance(), c.getSession());
		assertSame(ServiceLocator.getStatusProvider(), c.getNavigator());
		assertSame(Messages.getInstance(), c.getPreferences());
		assertSame(ServiceLocator.getFileCache(), c.getTracker());
		assertEquals(Environment.isAvailable(), c.isAvailable());
		assertSame(DefaultScheduler.getInstance(), c.getScheduler());
		assertSame(ServiceLocator.getBackupManager(), c.getMainFrame());
		Storage storage = stub(Storage.class);
		Window window = stub(Window.class);
		Repository repo = stub(Repository.class);
		Settings settings = stub(Settings.class);
		Preferences preferences = stub(Preferences.class);
		Session session = stub(Session.class);
		MainFrame frame = stub(MainFrame.class);
		c.setStorage(storage);
		c.setWindow(window);
		c.setRepository(repo);
		c.setSettings(settings);
		c.setPreferences(preferences);
		c.setSession(session);
		c.setMainFrame(frame);
		Object[] set = {storage, window, repo, settings, preferences, session, frame};
		Object[] now = {c.getStorage(), c.getWindow(), c.getRepository(), c.getSettings(), c.getPreferences(), c.getSession(), c.getMainFrame()};
		for (int i = 0; i < set.length; i++) assertSame(set[i], now[i]);
		// Setting each part back to null makes its getter return the default it gave before
		// anything was set.
		c.setStorage(null);
		c.setWindow(null);
		c.setRepository(null);
		c.setSettings(null);
		c.setPreferences(null);
		c.setSession(null);
		c.setMainFrame(null);
		assertSame(DefaultStorage.getInstance(), c.getStorage());
		assertSame(ServiceLocator.getPreferences(), c.getWindow());
		assertTrue(c.getRepository() instanceof DefaultRepository);
		assertSame(BackupJob.getInstance(), c.getSettings());
		assertSame(Messages.getInstance(), c.getPreferences());
		assertSame(DefaultSession.getInstance(), c.getSession());
		assertSame(ServiceLocator.getBackupManager(), c.getMainFrame());
	}
}
