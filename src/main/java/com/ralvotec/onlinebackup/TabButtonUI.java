package com.ralvotec.onlinebackup;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicToggleButtonUI;

/**
 * The look of a toggle button used as a tab: its fill (the selected colour at the given alpha while
 * selected or pressed, the rollover colour under the mouse, else the background), a border line, then
 * its text.
 */
class TabButtonUI extends BasicToggleButtonUI {

    private final Color selected;
    private final Color rollover;
    private final Color background;
    private final Color border;

    TabButtonUI(Color selected, Color rollover, Color background, int alpha, Color border) {
        this.selected = new Color(selected.getRed(), selected.getGreen(), selected.getBlue(), alpha);
        this.rollover = rollover;
        this.background = background;
        this.border = border;
    }

    @Override
    protected void installDefaults(AbstractButton b) {
        super.installDefaults(b);
        b.setRolloverEnabled(true);
    }

    @Override
    public void paint(Graphics g, JComponent c) {
        ButtonModel model = ((AbstractButton) c).getModel();
        g.setColor(background);
        g.fillRect(0, 0, c.getWidth(), c.getHeight());
        g.setColor(model.isSelected() || model.isPressed() ? selected : model.isRollover() ? rollover : background);
        g.fillRect(0, 0, c.getWidth(), c.getHeight());
        g.setColor(border);
        g.drawRect(0, 0, c.getWidth() - 1, c.getHeight() - 1);
        super.paint(g, c);
    }
}
