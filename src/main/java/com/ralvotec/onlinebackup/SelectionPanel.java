/*
 * Copies the list's chosen value into the selection field and the label, but first fires a
 * vetoable "selection" change through the panel's own listeners. The constructor registers a veto
 * listener object that receives this panel, and onVetoableChange vetoes whenever the lock box is
 * ticked. After a veto, the list goes back to the previously accepted value, or is cleared if
 * there was none.
 */
package com.ralvotec.onlinebackup;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;

/**
 * A list of items its user gives whose selection is the panel's vetoable "selection" property,
 * shown in a label; while the lock box is ticked a change is vetoed and the list goes back.
 */
class SelectionPanel extends JPanel {

    final JList<String> list;
    final JLabel selectionLabel = new JLabel();
    final JCheckBox lockBox = new JCheckBox();
    /**
     * Last accepted value; null until the first choice gets past the veto.
     */
    String selection;

    SelectionPanel(final String... items) {
        super(new BorderLayout());
        list = new JList<>(items);
        list.addListSelectionListener(new SelectionPanelListener(this));
        addVetoableChangeListener(new SelectionPanelVetoListener(this));
        add(new JScrollPane(list), BorderLayout.CENTER);
        add(selectionLabel, BorderLayout.NORTH);
        add(lockBox, BorderLayout.SOUTH);
    }

    static void onSelectionChanged(final SelectionPanel p, final ListSelectionEvent e) {
        final String value = p.list.getSelectedValue();
        // Skips mid-drag events, a cleared list and a re-selection of the accepted value; that
        // last case also stops the restore in the catch block from firing another veto round.
        if (e.getValueIsAdjusting() || value == null || value.equals(p.selection)) {
            return;
        }
        try {
            // The field and the label change only if no listener vetoed.
            p.fireVetoableChange("selection", p.selection, value);
            p.selection = value;
            p.selectionLabel.setText(value);
        } catch (final PropertyVetoException vetoed) {
            if (p.selection == null) {
                p.list.clearSelection();
            } else {
                p.list.setSelectedValue(p.selection, true);
            }
        }
    }

    static void onVetoableChange(final SelectionPanel p, final PropertyChangeEvent e) throws PropertyVetoException {
        if (p.lockBox.isSelected()) {
            throw new PropertyVetoException(p.selection, e);
        }
    }
}
