package com.ralvotec.onlinebackup;

import javax.swing.JButton;

/**
 * A button holding a preference key; pressing it records "1" under that key (LoggingActionListener).
 */
class ConfigHolder extends JButton {

    final String key;

    ConfigHolder(final String key) {
        this.key = key;
        addActionListener(new LoggingActionListener(this));
    }
}
