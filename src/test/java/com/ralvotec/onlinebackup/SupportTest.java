package com.ralvotec.onlinebackup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JToggleButton;
import javax.swing.Timer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The support tab (OnlineBackupPanel) through its own controls, against the stand-in server
 * (stubs/BackupServer.java, started here) and the stand-in opener (stubs/bin/xdg-open, put first on
 * PATH with XDG_OPEN_LOG set by the build).
 */
public class SupportTest {

    private Process server;
    private PrintWriter console;
    private final BlockingQueue<String> printed = new LinkedBlockingQueue<>();
    private OnlineBackupPanel panel;

    @Before
    public void startServer() throws Exception {
        int http = freePort();
        int session = freePort();
        server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "stubs/BackupServer.java", "" + http, "" + session).redirectErrorStream(true).start();
        console = new PrintWriter(server.getOutputStream(), true);
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(server.getInputStream()))) {
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    printed.add(line);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        reader.setDaemon(true);
        reader.start();
        assertTrue(nextPrinted().startsWith("http on"));
        System.setProperty("server.url", "http://localhost:" + http + "/");
        System.setProperty("server.session.port", "" + session);
        panel = onEdt(OnlineBackupPanel::getInstance);
    }

    @After
    public void stopServer() throws Exception {
        server.destroy();
        server.waitFor();
    }

    @Test
    public void togglesShowTheirViewsAndContentHidesUnsetLinks() throws Exception {
        onEdt(() -> {
            panel.refreshContent();
            // the link's setting key is hidden (""), so it is never set
            assertFalse(this.<JLabel>field("downloadLink").isVisible());
            this.<JToggleButton>field("logTab").doClick();
            assertTrue(this.<JComponent>field("logPanel").isVisible());
            this.<JToggleButton>field("overviewTab").doClick();
            assertTrue(this.<JComponent>field("overviewPanel").isVisible());
            assertFalse(this.<JComponent>field("logPanel").isVisible());
            return null;
        });
    }

    @Test
    public void linksShowTheHandAndOpenOnReleaseOnly() throws Exception {
        File log = new File(System.getenv("XDG_OPEN_LOG"));
        long before = log.exists() ? Files.readAllLines(log.toPath()).size() : 0;
        onEdt(() -> {
            for (String name : new String[] {"helpLabel", "downloadLink", "supportLink", "helpLink"}) {
                JLabel link = field(name);
                mouse(link, MouseEvent.MOUSE_ENTERED);
                assertEquals(name, Cursor.HAND_CURSOR, panel.getCursor().getType());
                mouse(link, MouseEvent.MOUSE_EXITED);
                assertEquals(name, Cursor.DEFAULT_CURSOR, panel.getCursor().getType());
                mouse(link, MouseEvent.MOUSE_RELEASED);
            }
            mouse(field("contactLink"), MouseEvent.MOUSE_CLICKED);
            return null;
        });
        // five opens through xdg-open, none from entering or leaving
        waitFor(() -> log.exists() && Files.readAllLines(log.toPath()).size() >= before + 5);
        Thread.sleep(500);
        assertEquals(before + 5, Files.readAllLines(log.toPath()).size());
    }

    @Test
    public void refreshViewFetchesTheAccountStateAndKeepsItOffline() throws Exception {
        refreshAndWait();
        assertTrue(AppState.getInstance().isAnswered());
        assertTrue(ConnectionState.getInstance().isOnline());
        assertEquals(Boolean.TRUE, StatusProvider.getInstance().getActive());
        // the panel looks the account up under a hidden key ("")
        assertTrue(AccountRegistry.getInstance().isKnown(Messages.getInstance().get("")));
        stopServer();
        refreshAndWait();
        assertFalse(AppState.getInstance().isAnswered());
        assertFalse(ServiceLocator.getBackupManager().isOnline());
        assertEquals(Boolean.TRUE, StatusProvider.getInstance().getActive());
    }

    @Test
    public void supportSessionRelaysLinesBothWaysUntilSaveOrServerEnds() throws Exception {
        Messages.getInstance().setValue(MessageKey.obg_username.toString(), "alice");
        JButton send = field("sendButton");
        connect();
        assertTrue(nextPrinted().contains("alice"));
        console.println("hello from support");
        waitFor(() -> onEdt(() -> this.<JTextPane>field("logPane").getText().contains("hello from support")));
        JTextField input = field("commandField");
        onEdt(() -> {
            input.setText("first question");
            send.doClick();
            input.setText("");
            send.doClick();
            input.setText("second question");
            for (KeyListener l : input.getKeyListeners()) {
                l.keyTyped(new KeyEvent(input, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '\n'));
            }
            return null;
        });
        assertEquals("first question", nextPrinted());
        assertEquals("second question", nextPrinted());
        assertTrue(onEdt(() -> this.<JTextPane>field("logPane").getText().contains("first question")));
        onEdt(() -> {
            this.<JButton>field("cancelButton").doClick();
            return null;
        });
        waitIdle();
        assertEquals("session ended", nextPrinted());

        connect();
        stopServer();
        waitIdle();
    }

    @Test
    public void copyPrintsTheLogAndSyncHandsItToTheMailer() throws Exception {
        Timer closer = new Timer(200, e -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof Dialog && w.isShowing()) {
                    w.dispose();
                }
            }
        });
        closer.start();
        PrintStream err = System.err;
        ByteArrayOutputStream caught = new ByteArrayOutputStream();
        JButton print = field("printButton");
        try {
            onEdt(() -> {
                this.<JTextPane>field("logPane").setText("");
                return null;
            });
            connect();
            assertFalse(onEdt(print::isEnabled));
            // the first line the server sends turns the print button on while the session runs
            console.println("a line to print");
            waitFor(() -> onEdt(print::isEnabled));
            assertTrue(onEdt(() -> this.<JButton>field("sendButton").isEnabled()));
            onEdt(() -> {
                print.doClick();
                assertTrue(this.<JTextPane>field("printPane").getText().contains("a line to print"));
                System.setErr(new PrintStream(caught, true));
                this.<JButton>field("emailButton").doClick();
                this.<JButton>field("cancelButton").doClick();
                return null;
            });
            waitIdle();
        } finally {
            System.setErr(err);
            closer.stop();
        }
        // the mail program's name is hidden (""), so DataLoader.runCommand cannot start it
        assertTrue(caught.toString().contains("Cannot run program \"\""));
    }

    private void connect() throws Exception {
        onEdt(() -> {
            this.<JButton>field("retryButton").doClick();
            return null;
        });
        waitFor(() -> onEdt(() -> this.<JButton>field("sendButton").isEnabled()));
    }

    private void waitIdle() throws Exception {
        waitFor(() -> onEdt(() -> this.<JButton>field("retryButton").isEnabled()
                && !this.<JButton>field("sendButton").isEnabled() && !this.<JButton>field("cancelButton").isEnabled()));
    }

    private void refreshAndWait() throws Exception {
        onEdt(() -> {
            panel.refreshView();
            return null;
        });
        this.<Thread>field("syncThread").join(10000);
        onEdt(() -> null);
    }

    private String nextPrinted() throws InterruptedException {
        String line = printed.poll(20, TimeUnit.SECONDS);
        assertNotNull(line);
        return line;
    }

    private static void mouse(Component c, int id) {
        c.dispatchEvent(new MouseEvent(c, id, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1));
    }

    @SuppressWarnings("unchecked")
    private <T> T field(String name) throws Exception {
        Field f = OnlineBackupPanel.class.getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(panel);
    }

    private static <T> T onEdt(Callable<T> task) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Throwable> failure = new AtomicReference<>();
        EventQueue.invokeAndWait(() -> {
            try {
                result.set(task.call());
            } catch (Throwable e) {
                failure.set(e);
            }
        });
        if (failure.get() instanceof Error) {
            throw (Error) failure.get();
        }
        if (failure.get() != null) {
            throw (Exception) failure.get();
        }
        return result.get();
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
    }

    private static int freePort() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }
}
