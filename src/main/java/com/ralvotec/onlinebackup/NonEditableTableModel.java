package com.ralvotec.onlinebackup;

import javax.swing.table.DefaultTableModel;

public class NonEditableTableModel
extends DefaultTableModel
{
	/**
	 * No cell is editable.
	 */
	@Override
	public boolean isCellEditable(int row, int column)
	{
		return false;
	}
	
	/**
	 * Construct with given starting data.
	 */
	public NonEditableTableModel(Object[][] cellData, Object[] columnNames)
	{
		super(cellData, columnNames);
	}
}
