package com.ralvotec.onlinebackup;

import java.awt.event.MouseEvent;

import javax.swing.JLabel;

/**
 * The program's Notifier: a label showing a message to the user until a click on it dismisses it.
 */
public class DefaultNotifier extends JLabel implements Notifier {

    private static DefaultNotifier instance;

    DefaultNotifier() {
        setVisible(false);
        addMouseListener(new NotifierReleaseListener(this));
    }

    public static synchronized DefaultNotifier getInstance() {
        if (instance == null) {
            instance = new DefaultNotifier();
        }
        return instance;
    }

    void showMessage(final String message) {
        setText(message);
        setVisible(true);
    }

    /** Dismisses the message. */
    static void handleRelease(final DefaultNotifier n, final MouseEvent e) {
        n.setVisible(false);
        n.setText(null);
    }
}
