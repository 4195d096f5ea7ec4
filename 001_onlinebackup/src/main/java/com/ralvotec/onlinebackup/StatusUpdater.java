package com.ralvotec.onlinebackup;

class StatusUpdater implements Runnable {
	final String msg;
	final StatusDisplay d;
	
	StatusUpdater(StatusDisplay owner, String text) { d = owner; msg = text; }

	public void run() {
		StatusDisplay.getView(d).statusLabel.setText(msg);
	}// end run()
	
}// end StatusUpdater
