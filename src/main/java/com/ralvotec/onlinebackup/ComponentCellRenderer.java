/*
 * Table renderer that draws each cell with the cell value itself, so every value must be a
 * Component or rendering throws ClassCastException.
 */
package com.ralvotec.onlinebackup;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class ComponentCellRenderer implements TableCellRenderer {
    
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        return (Component)value;
    }
    
}
