package com.ralvotec.onlinebackup;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Stub to set the background on a cell value.
 */
public class WhiteBackgroundRenderer
implements TableCellRenderer
{

	// This method is called each time a cell in a column
	// using this renderer needs to be rendered.
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus,int rowIndex, int vColIndex)
	{
		// 'value' is value contained in the cell located at
		// (rowIndex, vColIndex)

        if (value == null) return null;

		((Component) value).setBackground(Color.white);
		return (Component) value;
	}
}
