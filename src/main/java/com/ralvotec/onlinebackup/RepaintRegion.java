package com.ralvotec.onlinebackup;

import java.awt.Component;
import java.awt.Point;

import javax.swing.CellRendererPane;
import javax.swing.SwingUtilities;

/**
 * A region of a component to repaint; regions inside a CellRendererPane are
 * moved to the component that holds the pane.
 */
class RepaintRegion
{
	public int x;
	public int y;
	public int width;
	public int height;
	private int hash;
	public Component component;
	private static final String label;
	static {
		
		String encStr0 = "".intern();
		String decStr0 = "";
		char charKey0[] = new char[5];
		charKey0[0] = '\003';
		charKey0[1] = 'i';
		charKey0[2] = '`';
		charKey0[3] = 'g';
		charKey0[4] = '-';
		
		for (int inx0 = 0; inx0 < encStr0.toCharArray().length; inx0++) { 
			decStr0 += (char)(encStr0.toCharArray()[inx0] ^ charKey0[inx0 % charKey0.length]); 
		}
		label = new String(decStr0).intern();
	}
	
	/**
	 * Icon that owns this region.
	 */
	final RepaintableIcon owner;

	/**
	 * Store the repaint region, translated to the component that actually paints it.
	 */
	public RepaintRegion(RepaintableIcon icon, Component comp, int _x, int _y, int w, int h)
	{
		owner = icon;
		
		Component container = comp;
		
		Component alias = resolveComponent(container);
		if (alias != container)
		{
			Point p = SwingUtilities.convertPoint(comp, _x, _y, alias);
			container = alias;
			_x = p.x;
			_y = p.y;
		}
		component = container;
		x = _x;
		y = _y;
		width = w;
		height = h;
		
		hash = (String.valueOf(x) + "" + y + "" + container.hashCode()).hashCode();
	}
	
	/**
	 * Go up the parent graph past any CellRendererPane ancestors.
	 */
	private Component resolveComponent(Component comp)
	{
		Component result = comp;

		Component ancestor = SwingUtilities.getAncestorOfClass(CellRendererPane.class, comp);
		if ((ancestor!=null) && (ancestor!=comp) && (ancestor.getParent()!=null))
		{
			result = resolveComponent(ancestor.getParent());
		}

		return result;
	}

	/**
	 * Ask this repaint region to regenerate itself
	 */
	public void repaintRegion()
	{
		component.repaint(x, y, width, height);
	}
	
	/**
	 * Equal when both point to the same region in the same component.
	 */
	@Override
	public boolean equals(Object object)
	{
		if (object instanceof RepaintRegion)
		{
			RepaintRegion test = (RepaintRegion) object;
			if ((test.component == this.component) && (test.x == x) && (test.y == y)
					&& (test.width == width) && (test.height == height))
			{
				return true;
			}
		}

		return false;
	}

	/**
	 * Hash computed from position and component when constructed.
	 */
	@Override
	public int hashCode()
	{
		return hash;
	}

	/**
	 * Describe the component class and position.
	 */
	@Override
	public String toString()
	{
		return label + component.getClass().getName() + x + y;
	}

}
