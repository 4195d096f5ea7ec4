package com.ralvotec.onlinebackup;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;

/**
 * Toggles the checkbox under a left click in the owner's list and tracks
 * whether the list model has changes.
 */
class CheckListPressAdapter extends MouseAdapter {

    final BackupFrame owner;

    CheckListPressAdapter(final BackupFrame instance) {
        this.owner = instance;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        /* only left clicks */
        if (!SwingUtilities.isLeftMouseButton(e)) {
            return;
        }
        /* only care if the click is within the appropriate list element */
        int
                index =
                owner.list.locationToIndex(e.getPoint());
        if (index != -1 && e.getPoint().y > owner.list.getCellBounds(index, index).y + owner.list.getCellBounds(index, index).height) {
            index = -1;
        }

        if (index == -1) {
            /* ignore clicks not on an item */
            return;
        }

        /* toggle state of the clicked list element */
        JCheckBox checkBox = owner.list.getModel().getElementAt(index);
        checkBox.setSelected(!checkBox.isSelected());
        owner.repaint();

        /* store the new state in the model */
        ((CheckListModel) owner.list.getModel()).setChecked(index, checkBox.isSelected());
        if (((CheckListModel) owner.list.getModel()).hasChanges()) {
            owner.dirty = true;
            owner.applyChanges();
            if (BackupJob.guardFlag == 0) {
                return;
            }
        }

        owner.applyButton.setEnabled(false);
        owner.dirty = false;
    }
}
