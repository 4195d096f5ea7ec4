package com.ralvotec.onlinebackup;

import java.util.EventObject;

/** A state change; its string form is the state (EventDispatcher stores it in the settings). */
public class StateEvent extends EventObject {
	public StateEvent(String state) {
		super(state);
	}

	@Override
	public String toString() {
		return (String) source;
	}
}
