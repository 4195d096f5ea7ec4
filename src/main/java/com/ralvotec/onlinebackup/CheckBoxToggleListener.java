/*
 * Flips the checkbox under a mouse press in a CheckBoxList and repaints the list so the new state
 * shows.
 */
package com.ralvotec.onlinebackup;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;

class CheckBoxToggleListener extends MouseAdapter
{  CheckBoxToggleListener(CheckBoxList list)
   { this.list = list;
   }
   
   @Override
   public void mousePressed(MouseEvent e)
   {  final int index = list.locationToIndex(e.getPoint());
      // An index of -1 means there is no row to toggle.
      if(index != -1)
      {
         final JCheckBox checkbox = (JCheckBox)list.getModel().getElementAt(index);
         checkbox.setSelected(!checkbox.isSelected());
         list.repaint();
      }
   }

   final CheckBoxList list;
}
