/*
 * Tests the shares tab by calling SharePanel's static handlers directly and reading its private
 * widgets through reflection, against a local server process started once for the class. Before
 * each test every share on the server is deleted and a new panel is made, so no test sees
 * another's shares. A test that needs a folder stores a temporary file and drops it again
 * afterward. A Swing timer records and closes each message dialog, so handlers that show one do
 * not block and the messages can be compared in order. Checks whose work finishes on another
 * thread poll with a deadline.
 */
package com.ralvotec.onlinebackup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.net.Socket;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.Timer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The shares tab (SharePanel) through its own handlers, against the stand-in server
 * (stubs/BackupServer.java, started here) and the stand-in opener (stubs/bin/xdg-open, first on PATH
 * with XDG_OPEN_LOG set by the build). Message dialogs are recorded and closed by a timer.
 */
public class SharesTest {

	/**
	 * The server process; it is destroyed once all tests have run.
	 */
	private static Process server;
	private static Timer closer;
	/**
	 * Written by the timer on the event thread while the test thread clears and reads it, hence a
	 * copy-on-write list.
	 */
	private static final List<String> dialogs = new CopyOnWriteArrayList<>();
	private SharePanel panel;
	private File stored;

	@BeforeClass
	public static void startServer() throws Exception {
		// A free port is found by binding a ServerSocket to port 0 and reading its port before
		// closing it; the same is done for the session port.
		int http;
		try (ServerSocket s = new ServerSocket(0)) {
			http = s.getLocalPort();
		}
		int session;
		try (ServerSocket s = new ServerSocket(0)) {
			session = s.getLocalPort();
		}
		// Runs the server as a single Java source file with the JVM running the tests, giving it
		// both ports; inheritIO puts its output in the test log.
		server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"stubs/BackupServer.java", "" + http, "" + session).inheritIO().start();
		// Retries a connection every 100 ms and fails the class setup if the HTTP port has not
		// answered within 30 seconds.
		for (long end = System.currentTimeMillis() + 30000; ; Thread.sleep(100)) {
			try (Socket s = new Socket("localhost", http)) {
				break;
			} catch (Exception e) {
				assertTrue("server up", System.currentTimeMillis() < end);
			}
		}
		// The address ends in a slash because calls append their name to it, as in
		// "account?name=".
		System.setProperty("server.url", "http://localhost:" + http + "/");
		// Every 50 ms on the event thread: for each showing dialog, takes the message of the
		// JOptionPane that is its content pane's first component, then disposes the dialog.
		closer = new Timer(50, e -> {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					dialogs.add("" + ((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage());
					w.dispose();
				}
			}
		});
		closer.start();
	}

	@AfterClass
	public static void stopServer() {
		closer.stop();
		server.destroy();
	}

	@Before
	public void newPanel() {
		// Starts each test with no shares, so row counts and the first row depend only on that
		// test.
		for (ShareRecord share : ShareService.listShares()) {
			ShareService.deleteShare(share.get("share_id"));
		}
		dialogs.clear();
		panel = new SharePanel();
	}

	/**
	 * Reads a private SharePanel field of the current panel by name; the cast is unchecked, so
	 * asking for the wrong type fails where the result is assigned.
	 */
	@SuppressWarnings("unchecked")
	private <T> T field(String name) throws Exception {
		Field f = SharePanel.class.getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(panel);
	}

	/**
	 * Asserts success, so a setup step that fails stops the test at once.
	 */
	private static void create(String name, String password, int type, String emails, String... paths) {
		assertEquals(CreateShareResult.SUCCESSFUL,
				ShareService.createShare(name, password, type, emails, new ArrayList<>(Arrays.asList(paths))));
	}

	private List<String> names() {
		List<String> names = new ArrayList<>();
		for (ShareRecord share : ShareService.listShares()) {
			names.add(share.toString());
		}
		return names;
	}

	/** A folder the tree offers: one that holds a backed-up file (dropped from the storage after the test). */
	private String backedUpFolder() throws Exception {
		// The temporary file sits in the temp folder, and that parent folder is what the share
		// tree offers once the file is stored.
		stored = File.createTempFile("shared", ".txt");
		stored.deleteOnExit();
		assertTrue(DefaultStorage.getInstance().store(stored));
		return stored.getParent();
	}

	@After
	public void dropStored() {
		// Stays null when a test never called backedUpFolder, since JUnit makes a new instance for
		// each test.
		if (stored != null) {
			DefaultStorage.getInstance().drop(stored.getAbsolutePath(), null);
		}
	}

	@Test
	public void listShowsTheServersSharesWithOneRadioEach() throws Exception {
		// With no shares the table is empty and edit is disabled. After two shares are created,
		// the first radio button is selected, and type 3 is shown as PREVIEW_AND_DOWNLOAD.
		panel.refreshContent();
		JTable table = field("shareTable");
		assertEquals(0, table.getRowCount());
		assertFalse(((JButton) field("editShareButton")).isEnabled());
		create("docs", "", 1, "a@b.cd");
		create("photos", "pw", 3, "c@d.ef");
		panel.refreshContent();
		assertEquals(2, table.getRowCount());
		assertEquals("", table.getColumnName(0));
		assertTrue(table.getValueAt(0, 0) instanceof JRadioButton);
		assertTrue(((JRadioButton) table.getValueAt(0, 0)).isSelected());
		assertEquals("photos", table.getValueAt(1, 1));
		assertEquals("c@d.ef", table.getValueAt(1, 2));
		assertEquals(ShareAccessType.PREVIEW_AND_DOWNLOAD, table.getValueAt(1, 3));
		assertTrue(((JButton) field("editShareButton")).isEnabled());
		assertTrue(((JButton) field("deleteShareButton")).isEnabled());
	}

	@Test
	public void newShareChecksAFolderAndOpensABlankForm() throws Exception {
		String folder = backedUpFolder();
		panel.refreshContent();
		SharePanel.handleNewShare(panel, null);
		JButton next = field("nextButton");
		assertFalse(next.isVisible());
		JTree tree = field("shareTree");
		// TreeNodeCache returns the same node for a path on each call, so the tree's root can be
		// compared with that node's root.
		assertEquals(tree.getModel().getRoot(), TreeNodeCache.getNode(folder).getRoot());
		// Takes the editor's check box for the folder. The first click checks the folder and shows
		// the next button; the later click unchecks it and hides the button again.
		JCheckBox box = (JCheckBox) tree.getCellEditor().getTreeCellEditorComponent(tree, TreeNodeCache.getNode(folder),
				false, false, true, 0);
		box.doClick();
		assertEquals(Arrays.asList(folder), panel.shareModel.getSelectedPaths());
		assertTrue(next.isVisible());
		SharePanel.handleNext(panel, null);
		JComboBox<?> names = field("shareNameCombo");
		// A new share's form starts with an empty name and a disabled password field.
		assertEquals("", names.getItemAt(0).toString());
		assertFalse(((JTextField) field("passwordField")).isEnabled());
		box.doClick();
		assertFalse(next.isVisible());
	}

	@Test
	public void editChecksTheSharesFoldersAndFillsTheForm() throws Exception {
		String folder = backedUpFolder();
		// Type 2 is download only, so below the preview box is clear and the download box is
		// ticked.
		create("docs", "secret", 2, "a@b.cd", folder);
		panel.refreshContent();
		SharePanel.handleEditShare(panel, null);
		assertEquals(Arrays.asList(folder), panel.shareModel.getSelectedPaths());
		assertTrue(((JButton) field("nextButton")).isVisible());
		SharePanel.handleNext(panel, null);
		assertEquals("docs", ((JComboBox<?>) field("shareNameCombo")).getSelectedItem().toString());
		assertEquals("secret", ((JTextField) field("confirmField")).getText());
		assertTrue(((JTextField) field("passwordField")).isEnabled());
		assertEquals("a@b.cd", ((JTextArea) field("emailsArea")).getText());
		assertFalse(((JCheckBox) field("previewCheck")).isSelected());
		assertTrue(((JCheckBox) field("downloadCheck")).isSelected());
	}

	@Test
	public void deleteRemovesTheSelectedShare() throws Exception {
		create("docs", "", 1, "a@b.cd");
		create("photos", "", 1, "a@b.cd");
		panel.refreshContent();
		// After a refresh the first row, "docs", is the selected one, so it is the share deleted.
		SharePanel.handleDeleteShare(panel, null);
		assertEquals(Arrays.asList("photos"), names());
		assertEquals(1, ((JTable) field("shareTable")).getRowCount());
	}

	/**
	 * Each refusal shows its message and saves nothing. The e-mail separator is hidden (""), so every
	 * character is checked as an address: even a well-formed address is refused at its first one.
	 */
	@Test
	public void saveRefusesBadInput() throws Exception {
		panel.refreshContent();
		SharePanel.handleNewShare(panel, null);
		SharePanel.handleNext(panel, null);
		((JComboBox<?>) field("shareNameCombo")).setSelectedItem("docs");
		((JRadioButton) field("passwordRadio")).doClick();
		((JTextField) field("passwordField")).setText("one");
		((JTextField) field("confirmField")).setText("two");
		SharePanel.handleSaveShare(panel, null);
		((JTextField) field("passwordField")).setText("");
		((JTextField) field("confirmField")).setText("");
		SharePanel.handleSaveShare(panel, null);
		((JRadioButton) field("noPasswordRadio")).doClick();
		SharePanel.handleSaveShare(panel, null);
		((JTextArea) field("emailsArea")).setText("a@b.cd");
		SharePanel.handleSaveShare(panel, null);
		assertEquals(Arrays.asList(PasswordCheckResult.MISMATCH.getErrorMessage(),
				PasswordCheckResult.EMPTY.getErrorMessage(), "", "a"), dialogs);
		assertEquals(Arrays.asList(), names());
	}

	@Test
	public void serverRefusalsCarryTheirMessages() {
		create("docs", "", 1, "a@b.cd");
		// A second share under an existing name is refused by the server.
		CreateShareResult taken = ShareService.createShare("docs", "", 1, "c@d.ef", new ArrayList<>());
		assertEquals(CreateShareResult.NAME_TAKEN, taken);
		assertFalse(taken.getErrMessage().isEmpty());
		// No share has id 999, since the server was cleared before the test.
		assertEquals(UpdateShareResult.NOT_FOUND, ShareService.updateShare("999", "x", "", 1, "", new ArrayList<>()));
	}

	@Test
	public void statusShowsTheMessageOrTheCodedDetail() throws Exception {
		panel.refreshContent();
		JLabel info = field("infoLabel");
		// Each field is URL-encoded, so "+" reads as a space; code 0 shows the message. The empty
		// invokeAndWait returns only after the label update queued before it has run.
		ShareStatusNotifier.getInstance().fire(ShareStatusResponse.parse("0\tall+shared\t"));
		EventQueue.invokeAndWait(() -> { });
		assertEquals("all shared", info.getText());
		// Any code but 0 shows the detail, here "quota", and ignores the message.
		ShareStatusNotifier.getInstance().fire(ShareStatusResponse.parse("3\tignored\tquota"));
		EventQueue.invokeAndWait(() -> { });
		assertEquals("quota", info.getText());
		// not a status line (another value under the same hidden settings key): nothing shown
		ShareStatusNotifier.getInstance().fire(ShareStatusResponse.parse("1"));
		EventQueue.invokeAndWait(() -> { });
		assertEquals("quota", info.getText());
	}

	@Test
	public void emailsToggleSendsThePreference() throws Exception {
		panel.refreshContent();
		JCheckBox emails = SharePanel.getEmailsCheckBox(panel);
		JLabel info = field("infoLabel");
		// Two clicks send both states. Each waits up to 10 seconds for the label to show the
		// notice for the box's new state.
		for (int i = 0; i < 2; i++) {
			emails.doClick();
			String expected = "E-mail notices " + (emails.isSelected() ? "on" : "off");
			for (long end = System.currentTimeMillis() + 10000; !info.getText().equals(expected); Thread.sleep(50)) {
				assertTrue(expected, System.currentTimeMillis() < end);
			}
		}
	}

	@Test
	public void linksOpenThroughTheDesktop() throws Exception {
		File log = new File(System.getenv("XDG_OPEN_LOG"));
		// Counts the log's existing lines, so only the three lines this test adds are checked.
		int before = log.exists() ? Files.readAllLines(log.toPath()).size() : 0;
		SharePanel.handleTableLink(panel, null);
		SharePanel.handleDetailsLink(panel, null);
		SharePanel.handleHelpClick(panel, null);
		for (long end = System.currentTimeMillis() + 10000; !log.exists()
				|| Files.readAllLines(log.toPath()).size() < before + 3; Thread.sleep(50)) {
			assertTrue(System.currentTimeMillis() < end);
		}
		// the addresses are hidden strings, empty here
		assertEquals(Arrays.asList("", "", ""), Files.readAllLines(log.toPath()).subList(before, before + 3));
	}
}
