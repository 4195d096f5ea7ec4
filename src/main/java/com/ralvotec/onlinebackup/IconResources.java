package com.ralvotec.onlinebackup;

import java.awt.Image;
import java.awt.image.BufferedImage;

/**
 * The images of StatusIcons. The art is missing from this copy, so each is a blank
 * (transparent) placeholder image.
 */
public class IconResources {
	private static final IconResources instance = new IconResources();

	public final Image infoImage = blank();
	public final Image warnImage = blank();
	public final Image errorImage = blank();

	public static IconResources getInstance() {
		return instance;
	}

	private static Image blank() {
		return new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
	}
}
