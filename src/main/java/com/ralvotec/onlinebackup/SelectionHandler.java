/*
 * Builds a panel with a text field above a list of strings and open and delete buttons below it.
 * The constructor hands this panel to a listener object for each control, and the static handlers
 * here act on its fields. Pressing Enter in the field appends the text to the list model. The
 * selection listener keeps both buttons enabled only while a row is selected. Open passes the
 * selected string to DataLoader.openUrl, and delete removes that row by index.
 */
package com.ralvotec.onlinebackup;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;

/**
 * A list of addresses (typed into its field) where the selected one can be opened with the desktop
 * or deleted; open and delete are enabled only while an entry is selected.
 */
class SelectionHandler extends JPanel {

    final DefaultListModel<String> entries = new DefaultListModel<>();
    final JList<String> list = new JList<>(entries);
    final JTextField field = new JTextField(20);
    final JButton openButton = new JButton();
    final JButton deleteButton = new JButton();

    SelectionHandler() {
        super(new BorderLayout());
        field.addActionListener(new DispatchActionListener(this));
        list.addListSelectionListener(new SelectionRelay(this));
        openButton.addActionListener(new SelectionOpenRelay(this));
        deleteButton.addActionListener(new SelectionDeleteRelay(this));
        // Both buttons start disabled because the list starts with no selection; handleSelection
        // turns them on.
        openButton.setEnabled(false);
        deleteButton.setEnabled(false);
        final JPanel buttons = new JPanel();
        buttons.add(openButton);
        buttons.add(deleteButton);
        add(field, BorderLayout.NORTH);
        add(new JScrollPane(list), BorderLayout.CENTER);
        add(buttons, BorderLayout.SOUTH);
    }

    /** Adds the typed entry. */
    static void handleAction(final SelectionHandler h, final ActionEvent e) {
        // Any text is added, including an empty string or a duplicate; the field is then cleared
        // for the next entry.
        h.entries.addElement(h.field.getText());
        h.field.setText("");
    }

    static void handleOpen(final SelectionHandler h, final ActionEvent e) {
        final String entry = h.list.getSelectedValue();
        // getSelectedValue gives null when nothing is selected, so a click without a selection
        // does nothing.
        if (entry != null) {
            DataLoader.openUrl(entry);
        }
    }

    static void handleDelete(final SelectionHandler h, final ActionEvent e) {
        final int index = h.list.getSelectedIndex();
        // getSelectedIndex is -1 when nothing is selected, which would not be a valid index to
        // remove.
        if (index >= 0) {
            h.entries.remove(index);
        }
    }

    static void handleSelection(final SelectionHandler h, final ListSelectionEvent e) {
        // Runs for every selection event, including adjusting ones, so the buttons follow the list
        // while the user drags too.
        final boolean selected = !h.list.isSelectionEmpty();
        h.openButton.setEnabled(selected);
        h.deleteButton.setEnabled(selected);
    }
}
