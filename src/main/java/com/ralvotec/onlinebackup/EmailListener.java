/*
 * Passes the e-mail button's action to its panel, which e-mails the support log.
 */
package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The support log's e-mail button: e-mails the log.
 */
class EmailListener implements ActionListener {

    /**
     * The panel whose static accessor handles each action.
     */
    final OnlineBackupPanel owner;

    EmailListener(final OnlineBackupPanel instance) {
        this.owner = instance;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        OnlineBackupPanel.accessEmail(owner, e);
    }
}
