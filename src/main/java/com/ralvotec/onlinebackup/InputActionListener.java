/*
 * Routes the support command field's action event to its panel's accessNoOp handler.
 */
package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The support command field's action.
 */
class InputActionListener implements ActionListener {

    /**
     * The panel whose static accessor receives each event.
     */
    final OnlineBackupPanel owner;

    InputActionListener(final OnlineBackupPanel instance) {
        this.owner = instance;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        OnlineBackupPanel.accessNoOp(owner, e);
    }
}
