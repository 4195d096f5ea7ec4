package com.ralvotec.onlinebackup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.AWTEvent;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.swing.JComponent;
import javax.swing.JDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The main window started as main does, its home tab and its own controls. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class WindowTest {

    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (System.getProperty("onlinebackup.data") == null) {
            System.setProperty("onlinebackup.data", Files.createTempDirectory("window").resolve("data").toString());
        }
        int http;
        int session;
        try (ServerSocket s = new ServerSocket(0); ServerSocket t = new ServerSocket(0)) {
            http = s.getLocalPort();
            session = t.getLocalPort();
        }
        server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "stubs/BackupServer.java", "" + http, "" + session).redirectErrorStream(true).start();
        new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        System.setProperty("server.url", "http://localhost:" + http + "/");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        System.clearProperty("server.url");
        server.destroy();
        server.waitFor();
    }

    private static <T> T onEdt(Callable<T> c) throws Exception {
        AtomicReference<T> r = new AtomicReference<>();
        EventQueue.invokeAndWait(() -> {
            try {
                r.set(c.call());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        return r.get();
    }

    private static void waitFor(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void mouse(JComponent c, int id, int button) {
        int mask = button == MouseEvent.BUTTON1 ? InputEvent.BUTTON1_DOWN_MASK : InputEvent.BUTTON3_DOWN_MASK;
        c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), mask, 5, 5, 1, false, button));
    }

    @Test
    public void a_mainShowsTheFourPanelsOnTheHomeTab() throws Exception {
        MainWindowLauncher.main(new String[0]);
        MainWindow window = onEdt(MainWindow::getInstance);
        waitFor(window::isShowing);
        onEdt(() -> {
            assertEquals(4, window.tabbedPane.getTabCount());
            assertSame(SharePanel.getInstance(), window.tabbedPane.getComponentAt(0));
            assertSame(BackupJob.getInstance(), window.tabbedPane.getComponentAt(1));
            assertSame(ClickPanel.getInstance(), window.tabbedPane.getComponentAt(2));
            assertSame(OnlineBackupPanel.getInstance(), window.tabbedPane.getComponentAt(3));
            assertEquals(2, window.tabbedPane.getSelectedIndex());
            assertTrue(window.usesCustomUi());
            return null;
        });
        // the tab loaders built the home tab
        waitFor(() -> ClickPanel.getInstance().globals.getParent() == ClickPanel.getInstance());
    }

    @Test
    public void b_homeLabelsSelectBackupAndSupportAndShowingBackupRefreshesIt() throws Exception {
        MainWindow window = onEdt(MainWindow::getInstance);
        ClickPanel home = ClickPanel.getInstance();
        onEdt(() -> {
            BackupJob.getInstance().backupButton.setEnabled(false);
            mouse(home.backupLabel, MouseEvent.MOUSE_CLICKED, MouseEvent.BUTTON1);
            assertEquals(1, window.tabbedPane.getSelectedIndex());
            assertTrue(BackupJob.getInstance().backupButton.isEnabled());
            mouse(home.supportLabel, MouseEvent.MOUSE_CLICKED, MouseEvent.BUTTON1);
            assertEquals(3, window.tabbedPane.getSelectedIndex());
            return null;
        });
    }

    @Test
    public void c_rightReleaseOnTheTabsShowsTheWindowMessage() throws Exception {
        MainWindow window = onEdt(MainWindow::getInstance);
        List<JDialog> opened = new CopyOnWriteArrayList<>();
        AWTEventListener listener = e -> {
            if (e.getID() == WindowEvent.WINDOW_OPENED && e.getSource() instanceof JDialog) {
                opened.add((JDialog) e.getSource());
            }
        };
        Toolkit.getDefaultToolkit().addAWTEventListener(listener, AWTEvent.WINDOW_EVENT_MASK);
        EventQueue.invokeLater(() -> mouse(window.tabbedPane, MouseEvent.MOUSE_RELEASED, MouseEvent.BUTTON1));
        EventQueue.invokeLater(() -> mouse(window.tabbedPane, MouseEvent.MOUSE_RELEASED, MouseEvent.BUTTON3));
        waitFor(() -> !opened.isEmpty());
        EventQueue.invokeAndWait(opened.get(0)::dispose);
        Thread.sleep(300);
        Toolkit.getDefaultToolkit().removeAWTEventListener(listener);
        // one dialog, of the window: the left release showed nothing
        assertEquals(1, opened.size());
        assertSame(window, opened.get(0).getOwner());
    }

    @Test
    public void d_homeActionRunsTheBackupUntilItsTaskEnds() throws Exception {
        Globals globals = onEdt(() -> ClickPanel.getInstance().globals);
        onEdt(() -> {
            globals.actionButton.doClick();
            assertFalse(globals.actionButton.isEnabled());
            assertTrue(BackupJob.getInstance().isRunning());
            return null;
        });
        waitFor(() -> !BackupJob.getInstance().isRunning());
        waitFor(globals.actionButton::isEnabled);
    }

    @Test
    public void e_homeHelpOpensTheHelpLink() throws Exception {
        File log = new File(System.getenv("XDG_OPEN_LOG"));
        int before = lines(log).size();
        Globals globals = onEdt(() -> ClickPanel.getInstance().globals);
        onEdt(() -> {
            globals.helpButton.doClick();
            return null;
        });
        waitFor(() -> lines(log).size() > before);
        assertEquals(ConfigStore.getInstance().getValue("link.help"), lines(log).get(before));
    }

    private static List<String> lines(File f) {
        try {
            return f.exists() ? Files.readAllLines(f.toPath()) : new ArrayList<String>();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
