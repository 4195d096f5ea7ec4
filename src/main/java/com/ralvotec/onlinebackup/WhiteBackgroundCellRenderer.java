/*
 * Renders table cells whose values are themselves components, painting each one white.
 */
package com.ralvotec.onlinebackup;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class WhiteBackgroundCellRenderer implements TableCellRenderer {
	public Component getTableCellRendererComponent(
			JTable table,
			Object value,
			boolean isSelected,
			boolean isFocus,
			int row,
			int col		
	) {
		// A null value yields a null renderer; non-null values must be Components, or the cast
		// throws ClassCastException.
		if( value == null ) {
			return null;
		}
		((Component)value).setBackground(Color.white);
		return (Component)value;
	}
}
