/*
 * Relays list selection changes to the static SelectionPanel.onSelectionChanged, passing the
 * owning panel so one handler can serve any panel instance.
 */
package com.ralvotec.onlinebackup;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionPanelListener implements ListSelectionListener {

    final SelectionPanel owner;

    SelectionPanelListener(final SelectionPanel instance) {
        this.owner = instance;
    }

    @Override
    public void valueChanged(final ListSelectionEvent evt) {
        SelectionPanel.onSelectionChanged(owner, evt);
    }
}
