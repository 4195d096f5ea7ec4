package com.ralvotec.onlinebackup;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * A frame of check boxes, one per preference key its user gives; apply (button or Enter) writes
 * each checked state as "1" or "0" through Messages. While a run is in progress (ProgressEvent
 * state 1) the list cannot be changed.
 */
class BackupFrame extends JFrame {

    final CheckListModel model = new CheckListModel();
    final JList<JCheckBox> list = new JList<>(model);
    final JButton applyButton = new JButton();
    boolean dirty;

    BackupFrame(final String... keys) {
        for (final String key : keys) {
            model.add(new JCheckBox(key, "1".equals(Messages.getInstance().get(key))));
        }
        list.setCellRenderer((l, box, index, selected, focus) -> box);
        list.addMouseListener(new CheckListPressAdapter(this));
        list.addMouseListener(new FrameClickAdapter(this));
        applyButton.setEnabled(false);
        applyButton.addActionListener(new ActionForwarder(this));
        getRootPane().registerKeyboardAction(new BackupFrameActionRelay(this), KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        EventDispatcher.getInstance().addProgressListener(new BackupFrameStateListener(this));
        EventDispatcher.getInstance().addProgressListener(new BackupFrameLoadListener(this));
        add(new JScrollPane(list), BorderLayout.CENTER);
        add(applyButton, BorderLayout.SOUTH);
        pack();
    }

    /** Offers the pending changes for applying. */
    void applyChanges() {
        applyButton.setEnabled(dirty);
    }

    /** Applies the checked states. */
    static void handleAction(final BackupFrame f, final ActionEvent e) {
        for (int i = 0; i < f.model.size(); i++) {
            final JCheckBox box = f.model.get(i);
            Messages.getInstance().setValue(box.getText(), box.isSelected() ? "1" : "0");
        }
        f.model.commit();
        f.dirty = false;
        f.applyButton.setEnabled(false);
    }

    /** A right click drops the changes not applied. */
    static void onClick(final BackupFrame f, final MouseEvent e) {
        if (SwingUtilities.isRightMouseButton(e)) {
            f.model.revert();
            f.dirty = false;
            f.applyButton.setEnabled(false);
            f.repaint();
        }
    }

    static void updateState(final BackupFrame f, final boolean running) {
        f.list.setEnabled(!running);
        f.applyButton.setEnabled(!running && f.dirty);
    }
}
