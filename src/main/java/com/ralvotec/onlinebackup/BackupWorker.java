package com.ralvotec.onlinebackup;

import java.awt.EventQueue;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The support session: a thread connected to the server's session port (server.session.port on
 * the host of server.url) that sends the request, then tells its listeners, on the event thread,
 * when it has started, each line the server sends and when it has ended.
 */
class BackupWorker extends Thread {

    /** Told when the session has started and of each line the server sends. */
    interface StartListener {
        void started();

        void received(String line);
    }

    /** Told when the session has ended. */
    interface DoneListener {
        void ended();
    }

    private final BackupRequest request;
    private final List<StartListener> startListeners = new ArrayList<>();
    private final List<DoneListener> doneListeners = new ArrayList<>();
    private volatile Socket socket;
    private volatile PrintWriter out;
    private volatile boolean ending;

    BackupWorker(BackupRequest request) {
        this.request = request;
    }

    void addListener(StartListener listener) {
        startListeners.add(listener);
    }

    void addListener(DoneListener listener) {
        doneListeners.add(listener);
    }

    /** Sends a line to the server. */
    void send(String line) {
        out.println(line);
    }

    /** Ends the session. */
    void endSession() {
        ending = true;
        try {
            socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        int port = Integer.parseInt(ConfigStore.getInstance().getValue("server.session.port"));
        try (Socket s = new Socket(new URL(ConfigStore.getInstance().getValue("server.url")).getHost(), port)) {
            socket = s;
            out = new PrintWriter(new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8), true);
            out.println(request);
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            EventQueue.invokeLater(() -> startListeners.forEach(StartListener::started));
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                String received = line;
                EventQueue.invokeLater(() -> startListeners.forEach(l -> l.received(received)));
            }
        } catch (IOException e) {
            if (!ending) {
                e.printStackTrace();
            }
        }
        EventQueue.invokeLater(() -> doneListeners.forEach(DoneListener::ended));
    }
}
