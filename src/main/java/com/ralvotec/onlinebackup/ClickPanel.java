package com.ralvotec.onlinebackup;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;

/**
 * The home tab (tab 2, shown first): two clickable labels that lead to the backup tab and the
 * support tab, and the home actions (Globals).
 */
public class ClickPanel extends BasePanel {

    private static ClickPanel instance;

    final JLabel backupLabel = new JLabel("");
    final JLabel supportLabel = new JLabel("");
    final Globals globals = new Globals();

    private ClickPanel() {
        setLayout(new GridBagLayout());
        setBackground(Color.WHITE);
        backupLabel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        supportLabel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        backupLabel.addMouseListener(new ClickPanelPressListener(this));
        supportLabel.addMouseListener(new ClickPanelReleaseListener(this));
    }

    public static synchronized ClickPanel getInstance() {
        if (instance == null) {
            instance = new ClickPanel();
        }
        return instance;
    }

    /** Lays out the labels and the home actions, one below the other. */
    @Override
    public void refreshContent() {
        removeAll();
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        add(backupLabel, gbc);
        add(supportLabel, gbc);
        add(globals, gbc);
        revalidate();
    }

    /** The backup label: show the backup tab. */
    static void handlePress(ClickPanel panel, MouseEvent evt) {
        ServiceLocator.getBackupManager().selectTab1();
    }

    /** The support label: show the support tab. */
    static void handleRelease(ClickPanel panel, MouseEvent evt) {
        ServiceLocator.getBackupManager().selectTab3();
    }
}
