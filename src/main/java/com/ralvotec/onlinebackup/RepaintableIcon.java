package com.ralvotec.onlinebackup;

import java.awt.Component;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.LinkedHashSet;

import javax.swing.Icon;

/**
 * Icon that remembers the regions where it was painted, so refresh() can repaint them.
 * Subclasses draw in paintFrame.
 */
public abstract class RepaintableIcon
implements Icon
{
	private final LinkedHashSet<RepaintRegion> regions = new LinkedHashSet<RepaintRegion>();

	public void paintIcon(Component c, Graphics g, int x, int y)
	{
		paintWithTimer(c, x, y, getIconWidth(), getIconHeight());
		paintFrame(c, g, x, y);
	}

	/**
	 * Remember the region being painted.
	 */
	protected synchronized void paintWithTimer(Component c, int x, int y, int width, int height)
	{
		regions.add(new RepaintRegion(this, c, x, y, width, height));
	}

	/**
	 * Draw the icon.
	 */
	protected abstract void paintFrame(Component c, Graphics g, int x, int y);

	/**
	 * Repaint every remembered region; painting remembers them again.
	 */
	public void refresh()
	{
		ArrayList<RepaintRegion> painted;
		synchronized (this)
		{
			painted = new ArrayList<RepaintRegion>(regions);
			regions.clear();
		}
		for (RepaintRegion region : painted)
		{
			region.repaintRegion();
		}
	}
}
