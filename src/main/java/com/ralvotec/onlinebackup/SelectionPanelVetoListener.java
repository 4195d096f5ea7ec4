/*
 * Hands vetoable property changes to the static SelectionPanel.onVetoableChange with the owning
 * panel. A PropertyVetoException thrown there propagates out, which is how the change gets
 * rejected.
 */
package com.ralvotec.onlinebackup;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

class SelectionPanelVetoListener implements VetoableChangeListener {

    final SelectionPanel owner;

    SelectionPanelVetoListener(final SelectionPanel instance) {
        this.owner = instance;
    }

    @Override
    public void vetoableChange(final PropertyChangeEvent evt) throws PropertyVetoException {
        SelectionPanel.onVetoableChange(owner, evt);
    }
}
