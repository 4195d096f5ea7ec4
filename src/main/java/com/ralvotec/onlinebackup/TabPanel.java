/*
 * A basic tabbed pane UI whose mouse listener is a TabMouseHandler built with this UI.
 * setRolloverTab is overridden only to call super, which makes it callable from classes in this
 * package. Each static accessor returns the same protected tabPane field; only their names differ.
 */
package com.ralvotec.onlinebackup;

import java.awt.event.MouseListener;

import javax.swing.JTabbedPane;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

/**
 * The main window's tab UI: a basic tabbed pane UI whose mouse presses go through
 * TabMouseHandler.
 */
public class TabPanel extends BasicTabbedPaneUI {
	@Override
	protected MouseListener createMouseListener() {
		return new TabMouseHandler(this);
	}

	@Override
	protected void setRolloverTab(int index) {
		super.setRolloverTab(index);
	}

	/**
	 * Every tabPaneFor accessor returns the identical field, so any one of them gives the pane
	 * this UI is installed on.
	 */
	static JTabbedPane tabPaneForEnabled(TabPanel p) {
		return p.tabPane;
	}

	static JTabbedPane tabPaneForCoordinate(TabPanel p) {
		return p.tabPane;
	}

	static JTabbedPane tabPaneForEnabledAt(TabPanel p) {
		return p.tabPane;
	}

	static JTabbedPane tabPaneForSelectedIndex(TabPanel p) {
		return p.tabPane;
	}

	static JTabbedPane tabPaneForSelection(TabPanel p) {
		return p.tabPane;
	}

	static JTabbedPane tabPaneForFocusCheck(TabPanel p) {
		return p.tabPane;
	}

	static JTabbedPane tabPaneForFocus(TabPanel p) {
		return p.tabPane;
	}
}
