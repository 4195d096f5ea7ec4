package com.ralvotec.onlinebackup;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Table cell renderer that shows values in a bold label on a white background.
 */
public class StyledCellRenderer
extends DefaultTableCellRenderer
{
	JLabel									label = null;
	
	private static final String fontName;

	static {
		
		String encStr0 = "".intern();
		String decStr0 = "";
		char charKey0[] = new char[5];
		charKey0[0] = '+';
		charKey0[1] = 'l';
		charKey0[2] = 'z';
		charKey0[3] = '-';
		charKey0[4] = 'n';
		
		for (int inx0 = 0; inx0 < encStr0.toCharArray().length; inx0++) { 
			decStr0 += (char)(encStr0.toCharArray()[inx0] ^ charKey0[inx0 % charKey0.length]); 
		}
		fontName = new String(decStr0).intern();
	}
	/**
	 * Initialize cell renderer.
	 */
	public StyledCellRenderer()
	{
		label = new JLabel();
		label.setOpaque(true);
		label.setBackground(Color.white);
		label.setFont(new Font(fontName, Font.BOLD, 11));
		label.setBorder(new CellBorder(this));
	}
	
	/**
	 * Called by JRE to prepare cell for display.
	 */
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column)
	{
		if (value != null)
		{
			label.setText(value + "");
			if (DebugFlags.enabled)
			{
				label.setText("");
			}
		}
		else
		{
			label.setText("");
		}

		return label;
	}
	
	/**
	 * Called by JRE to prepare cell for display.
	 */
	@Override
	protected void setValue(Object value)
	{
		if (value != null)
		{
			label.setText(value + "");
			if (!DebugFlags.enabled)
			{
				return;
			}
		}
		label.setText("");
	}
	
	/**
	 * Set tooltip on cell label.
	 */
	public void setTooltip(String tooltip)
	{
		if (tooltip != null)
		{
			label.setToolTipText(tooltip);
		}
	}
	
	/*
	 * Set the icon on the cell label; the label is still null while the superclass is constructed.
	 */
	@Override
	public void setIcon(Icon icon)
	{
		if (label != null)
		{
			label.setIcon(icon);
		}
	}
}
