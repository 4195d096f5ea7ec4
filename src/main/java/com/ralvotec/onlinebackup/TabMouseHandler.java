package com.ralvotec.onlinebackup;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.SwingUtilities;

/** Turns a left mouse press on an enabled tab into a selection change and clears the
 * rollover tab when the mouse leaves.
 */
class TabMouseHandler implements MouseListener
{  final TabPanel tabPanel;
   TabMouseHandler(TabPanel tabPanel)
   {  this.tabPanel = tabPanel;
   }
   public void mouseClicked(MouseEvent e) {}
   public void mouseReleased(MouseEvent e) {}
   public void mouseEntered(MouseEvent e) {}
   public void mouseExited(MouseEvent e)
   {  tabPanel.setRolloverTab(-1);
   }
   public void mousePressed(MouseEvent e)
   {  if(!TabPanel.tabPaneForEnabled(tabPanel).isEnabled())
      {  // A completely disabled tab panel cannot be clicked.
         return;
      }
      if(!SwingUtilities.isLeftMouseButton(e))
      {  // Only the left button changes the selection.
   	     return;
      }
      int index = tabPanel.tabForCoordinate(TabPanel.tabPaneForCoordinate(tabPanel), e.getX(), e.getY());
      if(index < 0)
      {  // fall through.
      }         
      else if(!TabPanel.tabPaneForEnabledAt(tabPanel).isEnabledAt(index))
      {  // A single disabled tab cannot be clicked.
         // fall through.
      }
      else
      {  if(index == TabPanel.tabPaneForSelectedIndex(tabPanel).getSelectedIndex())
         {  // fall through.
         }
         else
         {  TabPanel.tabPaneForSelection(tabPanel).setSelectedIndex(index);
            if(!GlobalFlags.active)
            {  return;
            }
         }
         
         if(TabPanel.tabPaneForFocusCheck(tabPanel).isRequestFocusEnabled())
         {  TabPanel.tabPaneForFocus(tabPanel).requestFocus();
         }
      }
   }
}
