package com.ralvotec.onlinebackup;

import javax.swing.JCheckBox;

public class TriStateCheckBox extends JCheckBox {
	public TriStateCheckBox(String text) {
		super(text);
	}
	
	public void setBackupState( BackupState state ) {
		if( BackupState.EMPTY.equals(state) ) {
			setIcon(StatusIcons.warnIcon);
			setSelected(false);
		}
		if( BackupState.SEMI.equals(state) ) {
			setSelected(true);
			setIcon(StatusIcons.errorIcon);
		}
		if( BackupState.FULL.equals(state) ) {
			setIcon(StatusIcons.infoIcon);
			setSelected(true);
		}
		
	}
}
