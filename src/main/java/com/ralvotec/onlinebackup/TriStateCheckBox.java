/*
 * Shows a FolderState on a checkbox through its selection and icon: EMPTY clears it, while SEMI
 * and FULL select it with different icons.
 */
package com.ralvotec.onlinebackup;

import javax.swing.JCheckBox;

public class TriStateCheckBox extends JCheckBox {
	public TriStateCheckBox(String text) {
		super(text);
	}
	
	/**
	 * Any other state, including null, leaves selection and icon as they were.
	 */
	public void setBackupState( FolderState state ) {
		if( FolderState.EMPTY.equals(state) ) {
			setIcon(StatusIcons.warnIcon);
			setSelected(false);
		}
		if( FolderState.SEMI.equals(state) ) {
			setSelected(true);
			setIcon(StatusIcons.errorIcon);
		}
		if( FolderState.FULL.equals(state) ) {
			setIcon(StatusIcons.infoIcon);
			setSelected(true);
		}
		
	}
}
