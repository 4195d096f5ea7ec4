/*
 * Keeps an editable list of strings driven by a text field and three buttons. Enter in the field
 * and the add button both append the field's text and clear the field. Edit writes the text over
 * the selected entry, and remove deletes the selected entry.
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

/**
 * The program's Crypto (ServiceProvider.getCrypto): a list of entries with a field to add (Enter or
 * the add button), edit (the selected entry takes the field's text) and remove the selected entry.
 */
public class ControlPanel extends JPanel implements Crypto {

    private static ControlPanel instance;

    final DefaultListModel<String> entries = new DefaultListModel<>();
    final JList<String> list = new JList<>(entries);
    final JTextField field = new JTextField(20);
    final JButton addButton = new JButton();
    final JButton editButton = new JButton();
    final JButton removeButton = new JButton();

    ControlPanel() {
        super(new BorderLayout());
        // The field and the add button share one relay, so Enter acts exactly like pressing add.
        field.addActionListener(new ControlPanelActionRelay(this));
        addButton.addActionListener(new ControlPanelActionRelay(this));
        editButton.addActionListener(new ControlPanelEditRelay(this));
        removeButton.addActionListener(new ControlPanelRemoveRelay(this));
        final JPanel buttons = new JPanel();
        buttons.add(addButton);
        buttons.add(editButton);
        buttons.add(removeButton);
        add(field, BorderLayout.NORTH);
        add(new JScrollPane(list), BorderLayout.CENTER);
        add(buttons, BorderLayout.SOUTH);
    }

    /**
     * Created lazily under the class lock, so concurrent callers get the same instance.
     */
    public static synchronized ControlPanel getInstance() {
        if (instance == null) {
            instance = new ControlPanel();
        }
        return instance;
    }

    /** Adds the typed entry. */
    static void handleAction(final ControlPanel p, final ActionEvent e) {
        // The text is appended as typed, then cleared so the next entry starts empty.
        p.entries.addElement(p.field.getText());
        p.field.setText("");
    }

    static void handleEdit(final ControlPanel p, final ActionEvent e) {
        final int index = p.list.getSelectedIndex();
        // getSelectedIndex gives -1 when nothing is selected, so edit does nothing then. Unlike
        // add, it leaves the field's text in place.
        if (index >= 0) {
            p.entries.set(index, p.field.getText());
        }
    }

    static void handleRemove(final ControlPanel p, final ActionEvent e) {
        final int index = p.list.getSelectedIndex();
        // Same -1 guard as edit: with no selection, remove is a no-op.
        if (index >= 0) {
            p.entries.remove(index);
        }
    }
}
