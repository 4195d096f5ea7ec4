package com.ralvotec.onlinebackup;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Connects to the online service (setting server.url) and keeps ConnectionState up to date.
 */
class ConnectionTask extends Thread {

    /** Whether the service accepts a connection; the state is connecting meanwhile, offline when refused. */
    boolean tryConnect() {
        ConnectionState.getInstance().markConnecting();
        try {
            final HttpURLConnection connection = open();
            connection.connect();
            connection.disconnect();
            return true;
        } catch (final IOException e) {
            ConnectionState.getInstance().setOnline(false);
            return false;
        }
    }

    /** Online when the service answers the ping call. */
    @Override
    public void run() {
        boolean online;
        try {
            final HttpURLConnection connection = open();
            online = connection.getResponseCode() == HttpURLConnection.HTTP_OK;
            connection.disconnect();
        } catch (final IOException e) {
            online = false;
        }
        ConnectionState.getInstance().setOnline(online);
    }

    private static HttpURLConnection open() throws IOException {
        final HttpURLConnection connection = (HttpURLConnection) new URL(ConfigStore.getInstance().getValue("server.url") + "ping").openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        return connection;
    }
}
