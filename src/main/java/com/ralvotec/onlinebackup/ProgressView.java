package com.ralvotec.onlinebackup;

import javax.swing.BorderFactory;
import javax.swing.JProgressBar;

/**
 * The progress of a BackupPanel's update: a title, a message and a bar that runs while busy.
 */
class ProgressView extends JProgressBar {

    void setTitle(final String title) {
        setBorder(BorderFactory.createTitledBorder(title));
    }

    void setMessage(final String message) {
        setString(message);
        setStringPainted(true);
    }

    void setBusy(final boolean busy) {
        setIndeterminate(busy);
    }
}
