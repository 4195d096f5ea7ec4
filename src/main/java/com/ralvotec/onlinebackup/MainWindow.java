/*
 * A single main window that builds four tabs from ServiceLocator and ClickPanel and applies the
 * TabPanel UI and a grid-bag layout. It then starts the default scheduler and loads each panel's
 * content on its own maximum-priority thread. onTabChanged refreshes the service behind the newly
 * shown tab at index 0, 1 or 3, and tells the state store when its tab, index 1, is left.
 * lastTabIndex carries the previous selection between calls.
 */
package com.ralvotec.onlinebackup;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.ImageIcon;

public class MainWindow extends BaseTabbedWindow {

    /**
     * Created lazily by ensureInstance, which getInstance always calls first.
     */
    private static MainWindow instance = null;
    private int lastTabIndex = 0;
    /**
     * Index 0 is the loader thread name suffix, 1 the text shown by showMessage, 2 the window icon
     * resource path.
     */
    private static final String[] strings = new String[]{ _xor_(""), _xor_(""), _xor_("") };

    /**
     * Same position-cycled XOR scheme as elsewhere, with its own five key values.
     */
    private static String _xor_(String input) {
        char[] array = input.toCharArray();
        for (int i = 0; i < array.length; i++) {
            array[i] ^= (char) switch (i % 5) {
                case 0 -> 64;
                case 1 -> 59;
                case 2 -> 108;
                case 3 -> 100;
                default -> 79;
            };
        }
        return new String(array).intern();
    }

    public static MainWindow getInstance() {
        ensureInstance();
        return instance;
    }

    /**
     * Synchronized so that concurrent first calls create only one window.
     */
    public static synchronized void ensureInstance() {
        if (instance == null) {
            instance = new MainWindow();
        }
    }

    @Override
    protected void setupTabs() {
        // This order fixes the indices used by onTabChanged and the select methods: 0 preferences,
        // 1 state store, 2 click panel, 3 status provider.
        tabbedPane.add("", ServiceLocator.getPreferences());
        tabbedPane.add("", ServiceLocator.getStateStore());
        tabbedPane.add("", ClickPanel.getInstance());
        tabbedPane.add("", ServiceLocator.getStatusProvider());

        getContentPane().setBackground(Color.WHITE);

        initLayout();

        DefaultScheduler.getInstance().start();

        tabbedPane.repaint();

        // Panels are filled asynchronously after the tabs exist, so the window can appear before
        // their content is ready.
        startTabLoaders();
    }

    private void startTabLoaders() {
        // Read once; a nonzero value starts only the status provider's loader, the first in the
        // array.
        int breakFlag = Globals.breakFlag;

        BasePanel[] preLoaded = new BasePanel[0];

        BasePanel[] panelsToLoad = new BasePanel[]{
                ServiceLocator.getStatusProvider(),
                ServiceLocator.getStateStore(),
                ServiceLocator.getPreferences(),
                ClickPanel.getInstance()
        };

        for (BasePanel panel : panelsToLoad) {
            // The thread name is the panel's class string followed by strings[0].
            Thread loaderThread = new Thread(new TabLoader(this, panel), panel.getClass() + strings[0]);
            loaderThread.setPriority(Thread.MAX_PRIORITY);
            loaderThread.start();
            // a set flag stops after the first pass
            if (breakFlag != 0) {
                break;
            }
        }

        for (BasePanel panel : preLoaded) {
            panel.loadContent();
            if (breakFlag != 0) {
                break;
            }
        }
    }

    @Override
    public boolean usesCustomUi() {
        return tabbedPane.getUI() instanceof TabPanel;
    }

    @Override
    public void initLayout() {
        tabbedPane.setUI(new TabPanel());
        setWindowIcon(new ImageIcon(getClass().getResource(strings[2])));

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.insets = new Insets(10, 10, 0, 0);
        setContentConstraints(gbc);

        // initLayout runs before startTabLoaders in setupTabs, so this increment is what that
        // method reads.
        if (BasePanel.loaded) Globals.breakFlag += 1;
    }

    @Override
    protected void onTabChanged() {
        if (tabbedPane.getSelectedIndex() == 0) {
            DefaultStorage.getInstance().reload();
        }
        if (tabbedPane.getSelectedIndex() == 1) {
            ServiceLocator.getStateStore().onTabShown();
        }
        if (tabbedPane.getSelectedIndex() == 3) {
            ServiceLocator.getStatusProvider().refreshView();
        }
        // Checked after the new tab's refresh, using the index saved by the previous change.
        if (lastTabIndex == 1) {
            ServiceLocator.getStateStore().onTabHidden(-2);
        }
        lastTabIndex = tabbedPane.getSelectedIndex();
    }

    @Override
    public void selectTab3() {
        if (tabbedPane == null) return;
        if (tabbedPane.getTabCount() >= 3) {
            tabbedPane.setSelectedIndex(3);
        }
    }

    @Override
    public void selectTab1() {
        if (tabbedPane == null) return;
        if (tabbedPane.getTabCount() > 1) {
            tabbedPane.setSelectedIndex(1);
        }
    }

    public void selectTab2() {
        if (tabbedPane == null) return;
        if (tabbedPane.getTabCount() >= 2) {
            tabbedPane.setSelectedIndex(2);
        }
    }

    /**
     * The default tab is index 2, the click panel.
     */
    public void selectDefaultTab() {
        if (tabbedPane == null) return;
        if (tabbedPane.getTabCount() >= 2) {
            tabbedPane.setSelectedIndex(2);
        }
    }

    @Override
    public void resetToDefaultTab() {
        selectDefaultTab();
    }

    @Override
    public void showMessage() {
        showText(strings[1]);
    }
}
