package com.ralvotec.onlinebackup;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

/**
 * The program's frame: a tabbed pane in a GridBagLayout content panel. The subclass fills the tabs
 * (setupTabs) and hears tab changes (onTabChanged); closing the frame stops the backup job and exits.
 */
public abstract class BaseTabbedWindow extends JFrame implements MainFrame {

    protected final JTabbedPane tabbedPane = new JTabbedPane();
    protected final JPanel contentPanel = new JPanel(new GridBagLayout());

    protected BaseTabbedWindow() {
        super(ServiceLocator.getTitle());
        setContentPane(contentPanel);
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                new BackupJobShutdownThread(BackupJob.getInstance(), BackupJobShutdownThread.class.getSimpleName(), true).start();
            }
        });
        tabbedPane.addMouseListener(new BaseTabbedWindowReleaseListener(this));
        setupTabs();
        tabbedPane.addChangeListener(e -> onTabChanged());
        resetToDefaultTab();
        setSize(800, 600);
        setLocationRelativeTo(null);
    }

    /** A right-button release on the tabs shows the window's message. */
    static void handleRelease(BaseTabbedWindow window, MouseEvent evt) {
        if (SwingUtilities.isRightMouseButton(evt)) {
            window.showMessage();
        }
    }

    /** Online when the connection state says so. */
    @Override
    public boolean isOnline() {
        return ConnectionState.getInstance().isOnline();
    }

    protected void setWindowIcon(ImageIcon icon) {
        setIconImage(icon.getImage());
    }

    /** Places the tabbed pane into the content panel. */
    protected void setContentConstraints(GridBagConstraints gbc) {
        contentPanel.add(tabbedPane, gbc);
    }

    protected void showText(String text) {
        JOptionPane.showMessageDialog(this, text, getTitle(), JOptionPane.INFORMATION_MESSAGE);
    }

    protected abstract void setupTabs();

    protected abstract void onTabChanged();

    public abstract boolean usesCustomUi();

    public abstract void initLayout();

    public abstract void selectTab1();

    public abstract void selectTab3();

    public abstract void resetToDefaultTab();

    public abstract void showMessage();
}
