package com.ralvotec.onlinebackup;

import javax.swing.table.DefaultTableModel;

public class EditableFirstColumnTableModel
extends DefaultTableModel
{
	/**
	 * Return true if column passed is zero.
	 */
	@Override
	public boolean isCellEditable(int row, int column)
	{
		return (column == 0);
	}
	
	/**
	 * Construct with given starting data.
	 */
	public EditableFirstColumnTableModel(Object[][] cellData, Object[] columnNames)
	{
		super(cellData, columnNames);
	}
}
