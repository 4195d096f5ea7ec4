/*
 * JUnit tests that build each relay component directly and drive it through its public fields:
 * clicking buttons, posting field actions and dispatching mouse events, then checking the model,
 * labels, Messages values and enabled state. dataDir points onlinebackup.data at a temporary path
 * once for the class, and stopServer clears server.url and stops any server process after each
 * test. waitFor polls for up to about ten seconds, then flushes the event queue so that state set
 * by queued Swing work is in place before the final check. mouse and pressCell build the events
 * that press or click a list cell.
 */
package com.ralvotec.onlinebackup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.KeyStroke;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/** The relay-only components, each driven through its own controls and relays. */
public class RelaysTest {

    /**
     * The server process started by backupPanelUpdatesConnection; it stays null in the other
     * tests.
     */
    private Process server;

    @BeforeClass
    public static void dataDir() throws Exception {
        // Set only when absent, so a path given on the command line is kept.
        if (System.getProperty("onlinebackup.data") == null) {
            System.setProperty("onlinebackup.data", Files.createTempDirectory("relays").resolve("data").toString());
        }
    }

    @After
    public void stopServer() {
        System.clearProperty("server.url");
        if (server != null) {
            server.destroy();
        }
    }

    private static int freePort() throws Exception {
        // Binding port 0 lets the system choose a free port; the socket is closed again and only
        // the number is returned.
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    private static void waitFor(final BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        // An empty task run with invokeAndWait returns only after everything queued before it on
        // the event thread has run.
        EventQueue.invokeAndWait(() -> { });
        assertTrue(condition.getAsBoolean());
    }

    private static void mouse(final JComponent c, final int id, final int button, final int clicks, final int x, final int y) {
        // Any button other than BUTTON1 is given the right-button mask.
        final int mask = button == MouseEvent.BUTTON1 ? InputEvent.BUTTON1_DOWN_MASK : InputEvent.BUTTON3_DOWN_MASK;
        c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), mask, x, y, clicks, false, button));
    }

    private static void pressCell(final JList<?> list, final int index, final int id, final int button, final int clicks) {
        final Rectangle r = list.getCellBounds(index, index);
        // Aims two pixels in from the cell's left edge, at its vertical middle.
        mouse(list, id, button, clicks, r.x + 2, r.y + r.height / 2);
    }

    /** Update: refused connection shows the error dialog; against the stand-in the state goes online; busy meanwhile. */
    @Test
    public void backupPanelUpdatesConnection() throws Exception {
        final BackupPanel panel = new BackupPanel();
        final List<Object> busy = new CopyOnWriteArrayList<>();
        // Records each change of the progress view's indeterminate flag; a true followed by a
        // false marks one busy spell.
        panel.progressView.addPropertyChangeListener("indeterminate", e -> busy.add(e.getNewValue()));
        final int port = freePort();
        // Nothing listens on this port yet, so the first update is refused.
        System.setProperty("server.url", "http://localhost:" + port + "/");

        panel.actionButton.doClick();
        final List<Object> dialogs = new ArrayList<>();
        // Each showing dialog is recorded together with whether the action button was enabled at
        // that moment, and is then closed; the loop ends once one dialog has been seen.
        waitFor(() -> {
            for (final Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    dialogs.add(panel.actionButton.isEnabled());
                    w.dispose();
                }
            }
            return !dialogs.isEmpty();
        });
        // The action button was disabled while the error dialog showed.
        assertEquals(Arrays.asList(false), dialogs);
        waitFor(() -> panel.actionButton.isEnabled() && busy.size() == 2);
        assertFalse(ConnectionState.getInstance().isOnline());
        assertTrue(panel.progressView.isVisible());

        // Runs a server from a Java source file with the java launcher, on the chosen port plus a
        // second free port; its output is discarded.
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/BackupServer.java",
                "" + port, "" + freePort()).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // Waits until the port accepts connections.
        waitFor(() -> {
            try (Socket s = new Socket("localhost", port)) {
                return true;
            } catch (final Exception e) {
                return false;
            }
        });
        // The refused attempt produced exactly one busy spell.
        assertEquals(Arrays.asList(true, false), busy);
        busy.clear();
        panel.actionButton.doClick();
        waitFor(() -> ConnectionState.getInstance().isOnline() && panel.actionButton.isEnabled() && busy.size() == 2);
        assertEquals(Arrays.asList(true, false), busy);
    }

    @Test
    public void backupPanelEditsEntries() throws Exception {
        final BackupPanel panel = new BackupPanel();
        // Pressing Enter in the field and clicking the add button both add the text; the field is
        // cleared after each add.
        panel.field.setText("a");
        panel.field.postActionEvent();
        panel.field.setText("b");
        panel.addButton.doClick();
        assertEquals("[a, b]", panel.entries.toString());
        assertEquals("", panel.field.getText());
        // Change replaces the selected entry with the field's text.
        panel.list.setSelectedIndex(0);
        panel.field.setText("c");
        panel.changeButton.doClick();
        assertEquals("[c, b]", panel.entries.toString());
        panel.copyButton.doClick();
        assertEquals("c", Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
        panel.deleteButton.doClick();
        assertEquals("[b]", panel.entries.toString());
        // A double click on a cell copies its text into the field.
        pressCell(panel.list, 0, MouseEvent.MOUSE_CLICKED, MouseEvent.BUTTON1, 2);
        assertEquals("b", panel.field.getText());
        panel.layoutButton.doClick();
        assertEquals(JList.HORIZONTAL_WRAP, panel.list.getLayoutOrientation());
        panel.secondaryButton.doClick();
        assertTrue(panel.progressView.isVisible());
        panel.primaryButton.doClick();
        assertFalse(panel.progressView.isVisible());
    }

    /** Press toggles and offers apply, apply (button and Enter) writes the keys, right click reverts, a run locks the list. */
    @Test
    public void backupFrameAppliesCheckedKeys() throws Exception {
        final String a = "relays.frame.a", b = "relays.frame.b";
        // Starting values "0" and "1" for the two keys whose items the frame lists.
        Messages.getInstance().setValue(a, "0");
        Messages.getInstance().setValue(b, "1");
        final BackupFrame frame = new BackupFrame(a, b);
        pressCell(frame.list, 0, MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON1, 1);
        assertTrue(frame.model.get(0).isSelected() && frame.dirty && frame.applyButton.isEnabled());
        frame.applyButton.doClick();
        assertEquals("1", Messages.getInstance().get(a));
        assertFalse(frame.applyButton.isEnabled() || frame.dirty);

        // Two presses on the same cell toggle it back, so nothing is left to apply.
        pressCell(frame.list, 1, MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON1, 1);
        pressCell(frame.list, 1, MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON1, 1);
        assertFalse(frame.applyButton.isEnabled());
        pressCell(frame.list, 1, MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON1, 1);
        // The root pane's Enter binding applies like the button, writing "0" for b after a single
        // toggle.
        frame.getRootPane().getActionForKeyStroke(KeyStroke.getKeyStroke("ENTER")).actionPerformed(new ActionEvent(frame, 0, ""));
        assertEquals("0", Messages.getInstance().get(b));

        pressCell(frame.list, 0, MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON1, 1);
        // A right click reverts unapplied changes, so item 0 returns to its applied, checked
        // state.
        pressCell(frame.list, 0, MouseEvent.MOUSE_CLICKED, MouseEvent.BUTTON3, 1);
        assertTrue(frame.model.get(0).isSelected());
        assertFalse(frame.applyButton.isEnabled() || frame.dirty);

        // A progress event with 1 disables the list during a run, and one with 0 enables it again.
        EventDispatcher.getInstance().fireProgress(new ProgressEvent(this, 1));
        assertFalse(frame.list.isEnabled());
        EventDispatcher.getInstance().fireProgress(new ProgressEvent(this, 0));
        assertTrue(frame.list.isEnabled());
        frame.dispose();

        final BackupFrame empty = new BackupFrame();
        // A press where there is no cell does nothing.
        mouse(empty.list, MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON1, 1, 5, 5); // no item: ignored
        assertFalse(empty.dirty);
        empty.dispose();
    }

    @Test
    public void controlPanelAddsEditsRemoves() {
        final ControlPanel panel = ControlPanel.getInstance();
        // The panel is a shared singleton, so entries left from earlier use are cleared first.
        panel.entries.clear();
        panel.field.setText("a");
        panel.field.postActionEvent();
        panel.field.setText("b");
        panel.addButton.doClick();
        panel.list.setSelectedIndex(0);
        panel.field.setText("c");
        panel.editButton.doClick();
        assertEquals("[c, b]", panel.entries.toString());
        panel.list.setSelectedIndex(1);
        panel.removeButton.doClick();
        assertEquals("[c]", panel.entries.toString());
    }

    @Test
    public void buttonPanelRunsItsAction() {
        final AtomicInteger runs = new AtomicInteger();
        final ButtonPanel panel = new ButtonPanel(runs::incrementAndGet);
        panel.actionButton.doClick();
        assertEquals(1, runs.get());
    }

    @Test
    public void selectionHandlerEnablesAndDeletes() {
        final SelectionHandler h = new SelectionHandler();
        h.field.setText("http://localhost/x");
        // Posting the field's action adds the address, but open and delete stay disabled until an
        // entry is selected.
        h.field.postActionEvent();
        assertEquals(1, h.entries.size());
        assertFalse(h.openButton.isEnabled() || h.deleteButton.isEnabled());
        h.list.setSelectedIndex(0);
        assertTrue(h.openButton.isEnabled() && h.deleteButton.isEnabled());
        h.deleteButton.doClick();
        assertEquals(0, h.entries.size());
        assertFalse(h.openButton.isEnabled() || h.deleteButton.isEnabled());
    }

    @Test
    public void selectionPanelVetoesWhileLocked() {
        final SelectionPanel p = new SelectionPanel("a", "b", "c");
        p.list.setSelectedIndex(0);
        assertEquals("a", p.selectionLabel.getText());
        // While the lock box is checked, selection changes are refused and the label keeps its
        // last value.
        p.lockBox.doClick();
        p.list.setSelectedIndex(1);
        assertEquals(0, p.list.getSelectedIndex());
        assertEquals("a", p.selectionLabel.getText());
        p.lockBox.doClick();
        p.list.setSelectedIndex(2);
        assertEquals("c", p.selectionLabel.getText());
    }

    @Test
    public void actionHandlerPaneWaitsForItsJob() throws Exception {
        final CountDownLatch done = new CountDownLatch(1);
        // The job blocks on the latch, so the button stays disabled until countDown lets the job
        // finish.
        final ActionHandlerPane pane = new ActionHandlerPane(() -> {
            try {
                done.await();
            } catch (final InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        pane.button.doClick();
        // Gives the job time to start, then flushes the event queue before checking.
        Thread.sleep(200);
        EventQueue.invokeAndWait(() -> { });
        assertFalse(pane.button.isEnabled());
        done.countDown();
        waitFor(() -> pane.button.isEnabled());
    }

    @Test
    public void actionPanelTakesPressedChoice() {
        final ActionPanel p = new ActionPanel("x", "y");
        ((JButton) p.getComponent(1)).doClick();
        assertEquals("y", p.choiceLabel.getText());
    }

    @Test
    public void defaultNotifierDismissedByRelease() {
        final DefaultNotifier n = DefaultNotifier.getInstance();
        n.showMessage("m");
        assertTrue(n.isVisible());
        // A mouse release on the notifier hides it.
        mouse(n, MouseEvent.MOUSE_RELEASED, MouseEvent.BUTTON1, 1, 1, 1);
        assertFalse(n.isVisible());
    }

    @Test
    public void baseDialogCloseWritesZeroAndHides() {
        final BaseDialog d = new BaseDialog("relays.dialog");
        Messages.getInstance().setValue("relays.dialog", "1");
        d.setVisible(true);
        d.closeButton.doClick();
        assertEquals("0", Messages.getInstance().get("relays.dialog"));
        assertFalse(d.isVisible());
        d.dispose();
    }

    @Test
    public void statusDisplayShowsStatus() throws Exception {
        final StatusDisplay d = new StatusDisplay();
        d.setStatus("s");
        // setStatus updates the label through the event queue, so the queue is flushed before the
        // label is read.
        EventQueue.invokeAndWait(() -> { });
        assertEquals("s", d.statusLabel.getText());
    }

    @Test
    public void iconButtonFocusIcon() {
        final ImageIcon normal = new ImageIcon(new java.awt.image.BufferedImage(1, 1, 1));
        final ImageIcon focus = new ImageIcon(new java.awt.image.BufferedImage(1, 1, 1));
        final IconButton b = new IconButton(normal, focus);
        // processFocusEvent is called directly, so no real focus change is needed.
        b.processFocusEvent(new FocusEvent(b, FocusEvent.FOCUS_GAINED));
        assertEquals(focus, b.getIcon());
        b.processFocusEvent(new FocusEvent(b, FocusEvent.FOCUS_LOST));
        assertEquals(normal, b.getIcon());
    }

    @Test
    public void configHolderWritesOne() {
        Messages.getInstance().setValue("relays.holder", "0");
        // Clicking the holder writes "1" for its key.
        new ConfigHolder("relays.holder").doClick();
        assertEquals("1", Messages.getInstance().get("relays.holder"));
    }
}
