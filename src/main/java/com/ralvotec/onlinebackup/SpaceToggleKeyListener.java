/*
 * Toggles the selected check box of a CheckBoxList when space is pressed, then repaints the list.
 */
package com.ralvotec.onlinebackup;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JCheckBox;

class SpaceToggleKeyListener extends KeyAdapter {
	final CheckBoxList list;

	SpaceToggleKeyListener(CheckBoxList list) {

		super();

		this.list = list;

	}

	@Override
	public void keyPressed(KeyEvent e)
	{

		if (e.getKeyCode() == KeyEvent.VK_SPACE)
		{

			int index = list.getSelectedIndex();

			// An index of -1 means nothing is selected, so the key press does nothing.
			if (index != -1) {

				// The cast expects every model element to be a JCheckBox.
				JCheckBox checkbox = (JCheckBox) list.getModel()
						.getElementAt(index);

				checkbox.setSelected(!checkbox.isSelected());

				list.repaint();

			}

		}

	}
}
