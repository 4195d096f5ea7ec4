/*
 * Progress bar that prints its value as text and paints its own fill. It draws the label in two
 * colours so the label stays readable where the fill covers it. While the value sits at the
 * minimum, a placeholder label can replace the number.
 */
package com.ralvotec.onlinebackup;

import java.awt.AlphaComposite;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.JProgressBar;

public class TextProgressBar extends JProgressBar {

    private boolean placeholderEnabled = true;
    private static final String placeholderText = "";

    @Override
    public void setValue(int newValue) {
        super.setValue(newValue);
        this.setString(Integer.toString(newValue) + "");
    }

    @Override
    public void setString(String s) {
        // At the minimum value the placeholder wins and s is dropped, unless debug flags are on,
        // in which case s overwrites it.
        if (super.getValue() == this.getMinimum() && this.isPlaceholderEnabled()) {
            super.setString(TextProgressBar.placeholderText);
            if (!DebugFlags.enabled) return;
        }
        super.setString(s);
    }

    public boolean isPlaceholderEnabled() {
        return placeholderEnabled;
    }

    public void setPlaceholderEnabled(boolean placeholderEnabled) {
        this.placeholderEnabled = placeholderEnabled;
    }

    @Override
    public void paintComponent(Graphics g) {
        Graphics2D g2d = (Graphics2D)g;
        int width = this.getSize().width;
        int height = this.getSize().height;

        g2d.clearRect(0, 1, width, height);
        g2d.setColor(this.getForeground());
        g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_IN));
        // The fill treats 100 as full regardless of getMaximum(); for example, width 200 and value
        // 40 fill 80 pixels.
        int filled = width * this.getValue() / 100;
        g2d.fill3DRect(0, 1, filled, height, false);

        g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER));

        FontMetrics fm = g2d.getFontMetrics();
        int textWidth = fm.stringWidth(this.getString());
        int textHeight = fm.getHeight();
        int left = (width - textWidth) / 2;
        int ybase = textHeight;

        // Once the fill reaches the centred text, the text is drawn in the background colour and
        // then redrawn in the foreground colour, clipped to start at the fill edge, so the covered
        // part contrasts with the fill.
        if (filled > left) {
            Rectangle oldClip = g2d.getClipBounds();
            g2d.setColor(this.getBackground());
            g2d.drawString(this.getString(), left, ybase);
            g2d.setColor(this.getForeground());
            g2d.clipRect(filled, 0, (width + textWidth) / 2, height);
            g2d.drawString(this.getString(), left, ybase);
            g2d.setClip(oldClip);
            if (!DebugFlags.enabled) return;
        }

        g2d.setColor(this.getForeground());
        g2d.drawString(this.getString(), left, ybase);
    }

}
