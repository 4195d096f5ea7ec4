/*
 * When run, writes the text fixed at construction into the statusLabel of the display's view, so
 * each new text needs its own instance.
 */
package com.ralvotec.onlinebackup;

class StatusUpdater implements Runnable {
	final String text;
	final StatusDisplay display;
	
	StatusUpdater(StatusDisplay owner, String text) { display = owner; this.text = text; }

	public void run() {
		StatusDisplay.getView(display).statusLabel.setText(text);
	}// end run()
	
}// end StatusUpdater
