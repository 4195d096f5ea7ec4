package com.ralvotec.onlinebackup;

import java.awt.EventQueue;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Asks the server (server.url, call "account") for the account's state: whether it knows the account
 * and whether it is active. Keeps the answer in AccountRegistry, StatusProvider, AppState and
 * ConnectionState, then shows it on the panel on the event thread.
 */
class SyncRunnable implements Runnable {

    private final OnlineBackupPanel panel;
    private final String account;
    private final boolean unanswered;

    SyncRunnable(OnlineBackupPanel panel, String account, boolean unanswered) {
        this.panel = panel;
        this.account = account;
        this.unanswered = unanswered;
    }

    @Override
    public void run() {
        boolean answered = false;
        try {
            URL url = new URL(ConfigStore.getInstance().getValue("server.url") + "account?name="
                    + URLEncoder.encode(account, StandardCharsets.UTF_8));
            try (BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))) {
                String[] fields = in.readLine().split("\t");
                AccountRegistry.getInstance().setKnown(account, Boolean.parseBoolean(fields[0]));
                StatusProvider.getInstance().setActive(Boolean.valueOf(fields[1]));
                answered = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        AppState.getInstance().setAnswered(answered);
        ConnectionState.getInstance().setOnline(answered);
        Boolean active = StatusProvider.getInstance().getActive();
        if (active != null) {
            EventQueue.invokeLater(() -> OnlineBackupPanel.accessUpdateStatus(panel, active, account, unanswered));
        }
    }
}
