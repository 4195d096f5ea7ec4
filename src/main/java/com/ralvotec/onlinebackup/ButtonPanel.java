package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * A row of two buttons: one runs the action its user gives, the other opens the help link.
 */
class ButtonPanel extends JPanel {

    final Runnable action;
    final JButton actionButton = new JButton();
    final JButton helpButton = new JButton();

    ButtonPanel(final Runnable action) {
        this.action = action;
        actionButton.addActionListener(new ButtonPanelActionRelay(this));
        helpButton.addActionListener(new ButtonPanelHelpRelay(this));
        add(actionButton);
        add(helpButton);
    }

    static void handleAction(final ButtonPanel p, final ActionEvent e) {
        p.action.run();
    }

    static void handleHelp(final ButtonPanel p, final ActionEvent e) {
        DataLoader.openUrl(ConfigStore.getInstance().getValue("link.help"));
    }
}
