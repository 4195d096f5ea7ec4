package com.ralvotec.onlinebackup;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

class GridRowResizer implements Callback {
	final LayoutHolder h;
	
	GridRowResizer(LayoutHolder owner) { h = owner; }

	public void onFinished() {
		GridBagLayout gb = (GridBagLayout) ConfigDialog.getContainer(h.dialog).getLayout();
		GridBagConstraints cs = gb.getConstraints(ConfigDialog.getExpandingPanel(h.dialog));
		cs.ipady = ConfigDialog.getExpandingPanel(h.dialog).getTargetHeight();
		gb.setConstraints(ConfigDialog.getExpandingPanel(h.dialog), cs);
		ConfigDialog.getExpandingPanel(h.dialog).setCallback((Callback) null);
		ConfigDialog.getExpandingPanel(h.dialog).setSize(ConfigDialog.getExpandingPanel(h.dialog).getWidth(), cs.ipady);
	}// end onFinished()

}
