package com.ralvotec.onlinebackup;

import java.awt.Image;
import java.awt.image.ImageObserver;
import java.lang.ref.WeakReference;

import javax.swing.ImageIcon;

/**
 * Watch an image as it loads and refresh the owning icon when frames or the whole
 * image arrive.
 */
class ImageLoadObserver
implements ImageObserver
{
	// weakly held owner icon
	private WeakReference owner;

	// icon whose image is observed
	private ImageIcon icon;

	/**
	 * Initialize instance with owner.
	 */
	public ImageLoadObserver(RepaintableIcon owner, ImageIcon icon)
	{
		this.icon = icon;
		
		icon.setImageObserver(this);
	
		this.owner = new WeakReference(owner);
	}

	/**
	 * Check each update of the indicated image 
	 */
	public boolean imageUpdate(Image img, int infoflags, int x, int y, int width,
			int height)
	{
		if ((infoflags & (FRAMEBITS | ALLBITS)) != 0)
		{
			RepaintableIcon target = (RepaintableIcon) owner.get();
			if (target!=null)
			{
				target.refresh();
				if (DebugFlags.enabled)
				{
					icon.setImageObserver(null);
				}
			}
			else
			{
				icon.setImageObserver(null);
			}
		}

		return ((infoflags & (ALLBITS | ABORT)) == 0);

	}

}
