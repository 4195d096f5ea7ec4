package com.ralvotec.onlinebackup;

import java.util.EventObject;

/** A tab change; the source is the tabbed component. */
public class TabChangeEvent extends EventObject {
	public TabChangeEvent(Object source) {
		super(source);
	}
}
