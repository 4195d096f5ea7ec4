/*
 * Edits JTable cells whose values are JRadioButton instances by handing the button itself back as
 * the editor. When editing starts, the editor subscribes to the button's item events, and any
 * state change stops editing at once. getCellEditorValue then unsubscribes and returns the same
 * button as the new value.
 */
package com.ralvotec.onlinebackup;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JRadioButton;
import javax.swing.JTable;

public class RadioButtonCellEditor extends DefaultCellEditor
                             implements ItemListener 
{  private JRadioButton radioButton;

   public RadioButtonCellEditor(JCheckBox checkBox) 
   {  super(checkBox);
   }

   @Override
   public Component getTableCellEditorComponent(JTable table, Object value,
                                                boolean isSelected,
                                                int row, int column) 
   {  if (value == null) 
      { return null; }
      radioButton = (JRadioButton)value;
      radioButton.addItemListener(this);
      return (Component)value;
   }

	@Override
	public Object getCellEditorValue()
	{
		// Removing the listener here keeps repeated edits from stacking listeners on the same
		// button.
		radioButton.removeItemListener(this);

		return radioButton;
	}

	@Override
    public void itemStateChanged(ItemEvent e)
	{
		super.fireEditingStopped();
	}
}
