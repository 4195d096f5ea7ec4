/*
 * Shows error message dialogs titled with the program's title, always on the AWT event thread,
 * whichever thread calls.
 */
package com.ralvotec.onlinebackup;

import java.awt.EventQueue;

import javax.swing.JOptionPane;

/**
 * Message dialogs shown on the event thread.
 */
class Dialogs {

    static void showError(final String message) {
        if (!EventQueue.isDispatchThread()) {
            try {
                // Runs this method again on the event thread and blocks the caller until the modal
                // dialog is closed.
                EventQueue.invokeAndWait(() -> showError(message));
            } catch (final Exception e) {
                e.printStackTrace();
            }
            return;
        }
        JOptionPane.showMessageDialog(null, message, ServiceLocator.getTitle(), JOptionPane.ERROR_MESSAGE);
    }
}
