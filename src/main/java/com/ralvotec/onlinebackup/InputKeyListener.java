package com.ralvotec.onlinebackup;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * The support command field's keys: Enter sends the typed line.
 */
class InputKeyListener extends KeyAdapter {

    final OnlineBackupPanel owner;

    InputKeyListener(final OnlineBackupPanel instance) {
        this.owner = instance;
    }

    @Override
    public void keyTyped(KeyEvent e) {
        OnlineBackupPanel.accessKeyTyped(owner, e);
    }
}
