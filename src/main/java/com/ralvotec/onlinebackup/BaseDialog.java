package com.ralvotec.onlinebackup;

import javax.swing.JButton;
import javax.swing.JDialog;

/**
 * A dialog with a close button (DialogCloseAction) that records "0" under the dialog's preference
 * key as it hides the dialog.
 */
class BaseDialog extends JDialog {

    final String preferenceKey;
    final JButton closeButton = new JButton(new DialogCloseAction(this));

    BaseDialog(final String preferenceKey) {
        this.preferenceKey = preferenceKey;
        add(closeButton);
        pack();
    }

    static String getPreferenceKey(final BaseDialog dialog) {
        return dialog.preferenceKey;
    }
}
