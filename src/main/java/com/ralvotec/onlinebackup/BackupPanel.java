package com.ralvotec.onlinebackup;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * A list of entries edited through its field and buttons, with the update of the connection to the
 * online service (BackupUpdateTask); its two views are the list and the update's ProgressView.
 */
class BackupPanel extends JPanel {

    final DefaultListModel<String> entries = new DefaultListModel<>();
    final JList<String> list = new JList<>(entries);
    final JTextField field = new JTextField(20);
    final ProgressView progressView = new ProgressView();
    final CardLayout cards = new CardLayout();
    final JPanel views = new JPanel(cards);
    final JPanel buttons = new JPanel();
    final JButton addButton = button(new BackupPanelActionRelay(this));
    final JButton changeButton = button(new BackupActionListener(this));
    final JButton deleteButton = button(new BackupPanelDeleteRelay(this));
    final JButton copyButton = button(new BackupPanelCopyRelay(this));
    final JButton layoutButton = button(new BackupLayoutListener(this));
    final JButton primaryButton = button(new BackupPanelPrimaryListener(this));
    final JButton secondaryButton = button(new BackupPanelSecondaryListener(this));
    final JButton actionButton = button(new BackupSyncListener(this));

    BackupPanel() {
        super(new BorderLayout());
        field.addActionListener(new RouterActionListener(this));
        list.addMouseListener(new BackupPanelClickListener(this));
        views.add(new JScrollPane(list), "list");
        views.add(progressView, "progress");
        add(field, BorderLayout.NORTH);
        add(views, BorderLayout.CENTER);
        add(buttons, BorderLayout.SOUTH);
    }

    private JButton button(final ActionListener relay) {
        final JButton button = new JButton();
        button.addActionListener(relay);
        buttons.add(button);
        return button;
    }

    static JButton getActionButton(final BackupPanel p) {
        return p.actionButton;
    }

    static ProgressView getProgressView(final BackupPanel p) {
        return p.progressView;
    }

    /** Adds the typed entry. */
    static void handleAction(final BackupPanel p, final ActionEvent e) {
        p.entries.addElement(p.field.getText());
        p.field.setText("");
    }

    /** Changes the selected entry to the typed text. */
    static void onAction(final BackupPanel p, final ActionEvent e) {
        final int index = p.list.getSelectedIndex();
        if (index >= 0) {
            p.entries.set(index, p.field.getText());
        }
    }

    static void handleDelete(final BackupPanel p, final ActionEvent e) {
        final int index = p.list.getSelectedIndex();
        if (index >= 0) {
            p.entries.remove(index);
        }
    }

    /** Copies the selected entry to the clipboard. */
    static void handleCopy(final BackupPanel p, final ActionEvent e) {
        final String entry = p.list.getSelectedValue();
        if (entry != null) {
            Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(entry), null);
        }
    }

    /** A double click puts the clicked entry into the field. */
    static void handleClick(final BackupPanel p, final MouseEvent e) {
        final int index = p.list.locationToIndex(e.getPoint());
        if (e.getClickCount() == 2 && index >= 0) {
            p.field.setText(p.entries.get(index));
        }
    }

    /** Switches the list between one column and rows wrapping across. */
    static void onLayoutAction(final BackupPanel p, final ActionEvent e) {
        p.list.setLayoutOrientation(p.list.getLayoutOrientation() == JList.VERTICAL ? JList.HORIZONTAL_WRAP : JList.VERTICAL);
    }

    /** Shows the list. */
    static void onPrimaryAction(final BackupPanel p, final ActionEvent e) {
        p.cards.first(p.views);
    }

    /** Shows the progress view. */
    static void onSecondaryAction(final BackupPanel p, final ActionEvent e) {
        p.cards.last(p.views);
    }

    /** Shows the progress view and updates the connection to the service. */
    static void onSync(final BackupPanel p, final ActionEvent e) {
        p.cards.last(p.views);
        new Thread(new BackupUpdateTask(p)).start();
    }
}
