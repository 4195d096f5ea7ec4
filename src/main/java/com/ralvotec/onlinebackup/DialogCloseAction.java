/*
 * Closing action that stores "0" under this dialog's preference key and then hides the dialog,
 * which is not disposed.
 */
package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class DialogCloseAction extends AbstractAction {
    final BaseDialog dialog;

    DialogCloseAction(BaseDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        Messages.getInstance().setValue(BaseDialog.getPreferenceKey(dialog), "0");
        dialog.setVisible(false);
    }
}
