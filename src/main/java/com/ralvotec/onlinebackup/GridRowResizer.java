/*
 * Callback that, when called, sets the ipady of the expanding panel's grid-bag constraints to the
 * panel's target height and applies them again. It then clears the panel's callback and resizes
 * the panel to its current width and the new height.
 */
package com.ralvotec.onlinebackup;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

class GridRowResizer implements Callback {
	final LayoutHolder holder;
	
	GridRowResizer(LayoutHolder owner) { holder = owner; }

	public void onFinished() {
		// The cast assumes the dialog's container uses GridBagLayout; any other layout throws
		// ClassCastException.
		GridBagLayout layout = (GridBagLayout) ConfigDialog.getContainer(holder.dialog).getLayout();
		// GridBagLayout.getConstraints returns a copy, so the change only takes effect through the
		// setConstraints call that follows.
		GridBagConstraints constraints = layout.getConstraints(ConfigDialog.getExpandingPanel(holder.dialog));
		constraints.ipady = ConfigDialog.getExpandingPanel(holder.dialog).getTargetHeight();
		layout.setConstraints(ConfigDialog.getExpandingPanel(holder.dialog), constraints);
		ConfigDialog.getExpandingPanel(holder.dialog).setCallback(null);
		ConfigDialog.getExpandingPanel(holder.dialog).setSize(ConfigDialog.getExpandingPanel(holder.dialog).getWidth(), constraints.ipady);
	}// end onFinished()

}
