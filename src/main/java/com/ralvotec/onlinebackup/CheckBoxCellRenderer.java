/*
 * Draws each list item by restyling the JCheckBox that is the item itself. Colours, font, enabled
 * state and border come from the CheckBoxList held here, not from the JList argument.
 */
package com.ralvotec.onlinebackup;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/** Draws a CheckBoxList item (a JCheckBox) in the list's colours, selected or not. */
class CheckBoxCellRenderer implements ListCellRenderer
{  final CheckBoxList list;

   CheckBoxCellRenderer(CheckBoxList list)
   {  this.list = list;
   }

   public Component getListCellRendererComponent(JList l, Object value, int index,
         boolean isSelected, boolean cellHasFocus)
   {  JCheckBox checkbox = (JCheckBox)value;
      // The same box is returned for every paint, so each property is reset on every call;
      // otherwise a box would keep the look it was last drawn with.
      checkbox.setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
      checkbox.setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
      checkbox.setEnabled(list.isEnabled());
      checkbox.setFont(list.getFont());
      checkbox.setBorder(CheckBoxList.emptyBorder);
      return checkbox;
   }
}
