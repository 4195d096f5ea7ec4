package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A row of buttons, one per choice its user gives; the one pressed becomes the panel's choice,
 * shown in its label.
 */
class ActionPanel extends JPanel {

    final JLabel choiceLabel = new JLabel();

    ActionPanel(final String... choices) {
        for (final String choice : choices) {
            final JButton button = new JButton(choice);
            button.addActionListener(new ActionPanelForwarder(this));
            add(button);
        }
        add(choiceLabel);
    }

    static void handleAction(final ActionPanel p, final ActionEvent e) {
        p.choiceLabel.setText(e.getActionCommand());
    }
}
