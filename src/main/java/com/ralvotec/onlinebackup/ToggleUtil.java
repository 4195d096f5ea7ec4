package com.ralvotec.onlinebackup;

import java.awt.Component;
import java.awt.Container;

/**
 * Enables or disables a component together with everything inside it.
 */
class ToggleUtil {
	static void setEnabledState(Component component, boolean enabled) {
		component.setEnabled(enabled);
		if (component instanceof Container) {
			for (Component child : ((Container) component).getComponents()) {
				setEnabledState(child, enabled);
			}
		}
	}
}
