package com.ralvotec.onlinebackup;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.ImageIcon;

/**
 * An icon showing an (animated) ImageIcon: each frame that arrives repaints where it was painted.
 */
class IconHolder extends RepaintableIcon {

    private final ImageIcon icon;

    IconHolder(ImageIcon icon) {
        this.icon = icon;
        new ImageLoadObserver(this, icon);
    }

    @Override
    protected void paintFrame(Component c, Graphics g, int x, int y) {
        icon.paintIcon(c, g, x, y);
    }

    @Override
    public int getIconWidth() {
        return icon.getIconWidth();
    }

    @Override
    public int getIconHeight() {
        return icon.getIconHeight();
    }
}
