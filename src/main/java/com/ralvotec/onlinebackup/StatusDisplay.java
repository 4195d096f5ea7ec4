package com.ralvotec.onlinebackup;

import java.awt.EventQueue;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A status line; setStatus may be called from any thread (StatusUpdater sets it on the event thread).
 */
class StatusDisplay extends JPanel {

    final JLabel statusLabel = new JLabel();

    StatusDisplay() {
        add(statusLabel);
    }

    void setStatus(final String text) {
        EventQueue.invokeLater(new StatusUpdater(this, text));
    }

    static StatusDisplay getView(final StatusDisplay d) {
        return d;
    }
}
