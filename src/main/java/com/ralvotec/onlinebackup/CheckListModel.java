package com.ralvotec.onlinebackup;

import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;

/**
 * The check boxes of a BackupFrame's list, with the checked states last applied.
 */
class CheckListModel extends DefaultListModel<JCheckBox> {

    private final List<Boolean> applied = new ArrayList<>();

    void add(final JCheckBox box) {
        addElement(box);
        applied.add(box.isSelected());
    }

    void setChecked(final int index, final boolean checked) {
        get(index).setSelected(checked);
    }

    /** Whether a box differs from its applied state. */
    boolean hasChanges() {
        for (int i = 0; i < size(); i++) {
            if (get(i).isSelected() != applied.get(i)) {
                return true;
            }
        }
        return false;
    }

    void commit() {
        for (int i = 0; i < size(); i++) {
            applied.set(i, get(i).isSelected());
        }
    }

    void revert() {
        for (int i = 0; i < size(); i++) {
            get(i).setSelected(applied.get(i));
        }
    }
}
