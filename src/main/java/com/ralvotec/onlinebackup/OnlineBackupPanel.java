/*
 * Builds a Swing panel for an online backup account with three cards (overview, summary, log),
 * switched by toggle buttons in a left sidebar. A private constructor and a lazily filled static
 * field keep one panel, which callers reach through getInstance. refreshView refocuses the
 * selected tab, rewrites the status labels from the account registry and status provider, and
 * starts a background SyncRunnable unless an earlier one is still alive. The log card drives a
 * BackupWorker: retry creates and starts it, the command field sends text through it, and each
 * sent line is added to the log pane with a timestamp. Listener classes built in initComponents
 * receive this panel and reach its private handlers through the static access methods. Print and
 * email export the log text after removing entries from the string table.
 */
package com.ralvotec.onlinebackup;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

/**
 * Extends BasePanel and implements Navigator; every user action arrives through a listener object
 * that holds this panel and calls one of the static access methods near the end.
 */
public class OnlineBackupPanel extends BasePanel implements Navigator {

    private Color accentColor = null;
    /**
     * Set only by setAccount; refreshView uses a message lookup in its place while this is null.
     */
    private String account;
    /**
     * Filled once by ensureInstance; that method is synchronized on the class, so two threads
     * asking at the same time cannot both build a panel.
     */
    private static OnlineBackupPanel instance = null;
    /**
     * Stays null until onRetry runs startBackupTask; onCancel and sendInput call it directly, so
     * they depend on the cancel and send buttons staying disabled until enableActions turns them
     * on.
     */
    private BackupWorker backupWorker;
    /**
     * Pattern comes from the static string table, which is filled during class initialization and
     * so before any instance field initializer runs; appendLog uses this to stamp each entry with
     * the current time.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat(strings[62]);
    /**
     * Empty until startBackupTask reads it from Messages; sendInput puts it in front of every line
     * it logs, so lines sent before a retry carry an empty description.
     */
    String pcDescription = "";
    /**
     * Static text combining the application name from ServiceLocator with two table fragments; the
     * status label shows it at startup and disableActions puts it back when a session ends.
     */
    private static final String idleText = decodeString(toXorChars("")) + ServiceLocator.getAppName() + decodeString(toXorChars(""));
    /**
     * refreshView replaces this only when it is null or its thread has terminated, so this path
     * runs at most one SyncRunnable at a time per panel.
     */
    private Thread syncThread = null;
    /**
     * Every entry is built by passing a string through toXorChars and then decodeString during
     * class initialization; code throughout reads entries by position, so inserting or removing an
     * entry moves every later index and breaks those lookups.
     */
    private static final String strings[] = {
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars(""))
    };

    /**
     * Builds the panel, including all of initComponents, on whichever thread makes the first call;
     * later calls find the field set and return at once.
     */
    public static synchronized void ensureInstance() {
        if (instance == null) {
            instance = new OnlineBackupPanel();
        }
    }

    /**
     * Stores the account and then runs refreshView, which may update the status labels and start a
     * sync thread for the new account.
     */
    public void setAccount(String account) {
        this.account = account;
        refreshView();
    }

    /**
     * Restyles the tabs and then fills four link and label pairs on the summary card from
     * ConfigStore.
     */
    @Override
    public void refreshContent() {
        applyToggleStyles();
        // Link text and label text both read the same key, so they are null or non-null together
        // and the check below comes down to whether that key is set.
        String downloadLinkText = ConfigStore.getInstance().getValue(strings[8]);
        String downloadLabelText = ConfigStore.getInstance().getValue(strings[8]);
        // the remaining links are hidden only when the first one is shown
        boolean downloadLinkShown = false;
        if (downloadLinkText != null && downloadLabelText != null) {
            downloadLinkShown = true;
            downloadLink.setText(downloadLinkText);
            lastSyncValueLabel.setText(downloadLabelText);
        } else {
            // No method in this class calls setVisible(true), so once a pair is hidden it stays
            // hidden even if a later refresh finds its key set.
            downloadLink.setVisible(false);
            lastSyncValueLabel.setVisible(false);
        }

        // Fills the support link and the version label. When the download pair was hidden and this
        // key is unset, the pair keeps the text that initComponents gave it and stays visible.
        String supportLinkText = ConfigStore.getInstance().getValue(strings[10]);
        String supportLabelText = ConfigStore.getInstance().getValue(strings[10]);
        if (supportLinkText != null && supportLabelText != null) {
            supportLink.setText(supportLinkText);
            versionLabel.setText(supportLabelText);
        } else {
            if (downloadLinkShown == true) {
                supportLink.setVisible(false);
                versionLabel.setVisible(false);
            }
        }

        // Fills the help link and the file count label, with the same visibility rule as the
        // support pair.
        String helpLinkText = ConfigStore.getInstance().getValue(strings[11]);
        String helpLabelText = ConfigStore.getInstance().getValue(strings[11]);
        if (helpLinkText != null && helpLabelText != null) {
            helpLink.setText(helpLinkText);
            fileCountLabel.setText(helpLabelText);
        } else {
            if (downloadLinkShown == true) {
                helpLink.setVisible(false);
                fileCountLabel.setVisible(false);
            }
        }

        // Fills the contact link and the size label, with the same visibility rule. Example:
        // download key set and contact key unset gives a visible download link and a hidden
        // contact pair.
        String contactLinkText = ConfigStore.getInstance().getValue(strings[9]);
        String contactLabelText = ConfigStore.getInstance().getValue(strings[9]);
        if (contactLinkText != null && contactLabelText != null) {
            contactLink.setText(contactLinkText);
            sizeLabel.setText(contactLabelText);
        } else {
            if (downloadLinkShown == true) {
                contactLink.setVisible(false);
                sizeLabel.setVisible(false);
            }
        }
    }

    /**
     * Private so that ensureInstance is the only place a panel is created.
     */
    private OnlineBackupPanel() {
        initComponents();
    }

    /**
     * Creates the panel on the first call and returns the same object on every call after that.
     */
    public static OnlineBackupPanel getInstance() {
        ensureInstance();
        return instance;
    }

    /**
     * Gives each of the three tabs its own new TabButtonUI built from the same five arguments, so
     * a change to the tab look has to be made in all three calls; refreshContent runs this each
     * time it refreshes.
     */
    public void applyToggleStyles() {
        summaryTab.setUI(new TabButtonUI(new Color(160, 208, 139), new Color(240, 240, 240),
                Color.white, 0x90, new Color(204, 204, 204)));
        overviewTab.setUI(new TabButtonUI(new Color(160, 208, 139), new Color(240, 240, 240),
                Color.white, 0x90, new Color(204, 204, 204)));
        logTab.setUI(new TabButtonUI(new Color(160, 208, 139), new Color(240, 240, 240),
                Color.white, 0x90, new Color(204, 204, 204)));
    }

    /**
     * Picks one of four error label texts: an account the registry does not know gets one text, a
     * known but inactive account gets another, and a known active account gets a third or fourth
     * text depending on whether the backup manager reports online. It then copies three message
     * values into the overview labels.
     */
    private void updateStatus(boolean active, String account, boolean unanswered) {
        if (AccountRegistry.getInstance().isKnown(account)) {
            if (active == true) {
                if (ServiceLocator.getBackupManager().isOnline()) {
                    errorLabel.setText(strings[21]);
                } else {
                    errorLabel.setText(strings[24]);
                }
            } else {
                errorLabel.setText(strings[23]);
            }
        } else {
            errorLabel.setText(strings[22]);
        }
        // setLabelIfPresent leaves the placeholder set in initComponents in place when a message
        // is null or empty, so a missing message does not blank the label.
        setLabelIfPresent(usernameLabel, Messages.getInstance().get(MessageKey.obg_username.toString()));
        setLabelIfPresent(versionValueLabel, Messages.getInstance().get(MessageKey.obg_version.toString()));
        setLabelIfPresent(lastSyncLabel, Messages.getInstance().get(MessageKey.obg_last_sync.toString()));
    }

    /**
     * Keeps focus on whichever tab is selected, updates the status, and makes sure a sync thread
     * is running for the current account.
     */
    public void refreshView() {
        // The tabs share a ButtonGroup, so at most one of these three checks passes.
        if (summaryTab.isSelected()) {
            summaryTab.requestFocus();
        }
        if (overviewTab.isSelected()) {
            overviewTab.requestFocus();
        }
        if (logTab.isSelected()) {
            logTab.requestFocus();
        }
        // Computed once here and passed to both updateStatus and the SyncRunnable, so both see the
        // same answered state.
        boolean unanswered = !AppState.getInstance().isAnswered();
        String account = this.account != null ? this.account : Messages.getInstance().get(strings[59]);
        Boolean active = StatusProvider.getInstance().getActive();
        // A null status means the error label and the three overview labels keep their earlier
        // text.
        if (active != null) {
            updateStatus(active.booleanValue(), account, unanswered);
        }
        // While the earlier thread is still running, no new one starts, and the account and
        // answered state from this call do not reach the running thread.
        if (syncThread == null || syncThread.getState() == Thread.State.TERMINATED) {
            syncThread = new Thread(new SyncRunnable(this, account, unanswered));
            // Every sync thread gets the same name from the table, which is how it appears in
            // thread dumps.
            syncThread.setName(strings[58]);
            syncThread.start();
        }
    }

    /**
     * Moves to the first card instead of asking for a card by name. The overview card is the first
     * one initComponents adds, so this lands on the same card as showOverview only while that add
     * order holds.
     */
    public void showOverviewFirst() {
        refreshView();
        overviewTab.setSelected(true);
        ((CardLayout) cardPanel.getLayout()).first(cardPanel);
        overviewTab.requestFocus();
    }

    /**
     * The card name passed to show must equal the one used when the overview panel was added to
     * cardPanel; an unknown name makes CardLayout leave the current card on screen.
     */
    public void showOverview() {
        refreshView();
        overviewTab.setSelected(true);
        overviewTab.requestFocus();
        ((CardLayout) cardPanel.getLayout()).show(cardPanel, strings[12]);
    }

    /**
     * Same steps as showOverview for the summary card; the card name must match the one used when
     * summaryPanel was added.
     */
    public void showSummary() {
        refreshView();
        summaryTab.setSelected(true);
        summaryTab.requestFocus();
        ((CardLayout) cardPanel.getLayout()).show(cardPanel, strings[34]);
    }

    /**
     * Same steps for the log card, whose name must match the one used when logPanel was added.
     */
    public void showLog() {
        refreshView();
        logTab.setSelected(true);
        logTab.requestFocus();
        ((CardLayout) cardPanel.getLayout()).show(cardPanel, strings[43]);
    }

    /**
     * The table entry is used as a regular expression. A space is appended because String.split
     * drops trailing empty pieces: text ending in the separator would otherwise give one piece,
     * while with the space it gives two (the text and a lone space), so the result is true.
     */
    private boolean containsSeparator(String text) {
        String[] items = (text + " ").split(strings[20]);
        return items.length >= 2;
    }

    /**
     * Null and empty text are both ignored, so the label keeps whatever text it already had.
     */
    private void setLabelIfPresent(JLabel label, String text) {
        if (text != null && text.length() > 0) {
            label.setText(text);
        }
    }
    
    /**
     * Starts a new backup session.
     */
    private void startBackupTask() {
        // The description is captured at start so that every line sent in this session is logged
        // with the same prefix.
        pcDescription = Messages.getInstance().get(MessageKey.obg_pcdescription.toString());
        // The request takes the partner ID, the cid, the key and the user name from Messages, in
        // that order, followed by two empty strings.
        BackupRequest request = new BackupRequest(Messages.getInstance().get(MessageKey.partnerID.toString()), Messages.getInstance().get(MessageKey.obg_cid.toString()),
                Messages.getInstance().get(MessageKey.obg_key.toString()), Messages.getInstance().get(MessageKey.obg_username.toString()),
                "", "");
        // A new worker replaces the field each time; the earlier worker is not ended here, and
        // later cancel and send calls reach only the newest one.
        backupWorker = new BackupWorker(request);
        // Both listeners are attached before start so that the worker's callbacks are in place
        // before it begins running.
        backupWorker.addListener(new SyncStartListener(this));
        backupWorker.addListener(new SyncDoneListener(this));
        backupWorker.start();
    }

        /**
         * Print and email are enabled exactly when the log pane's text is non-empty, as returned
         * by getText for the pane's content type.
         */
        private void updateButtons() {
        boolean hasText = logPane.getText().length() > 0;
        printButton.setEnabled(hasText);
        emailButton.setEnabled(hasText);
    }

    /**
     * updateButtons runs first and the email button is then forced on, so during a session email
     * is available even when print is not.
     */
    private void enableActions() {
        updateButtons();
        emailButton.setEnabled(true);
        cancelButton.setEnabled(true);
        sendButton.setEnabled(true);
        // The icon is loaded relative to DataLoader's class, not this one, so the resource path is
        // resolved against that class's package and class loader.
        statusLabel.setIcon(new ImageIcon(DataLoader.class.getResource(strings[15])));
        statusLabel.setText(strings[16]); 
    }

    /**
     * updateButtons runs first; send and cancel are then turned off and retry back on, so the user
     * can start another session.
     */
    private void disableActions() {
        updateButtons();
        sendButton.setEnabled(false);
        cancelButton.setEnabled(false);
        retryButton.setEnabled(true);

        // The idle text and the removed icon undo what enableActions or onRetry put on the status
        // label.
        statusLabel.setText(idleText);
        statusLabel.setIcon(null);
    }

    /**
     * Adds one entry just before the first marker in the log pane's text.
     */
    private void appendLog(String line) {
        String timestamp = dateFormat.format(new Date());
        String element = logPane.getText();
        // indexOf matches the marker literally, while getLogText passes the same entry to
        // replaceAll as a regular expression; the two act on the same text only if the marker has
        // no regex metacharacters.
        int index = element.indexOf(strings[18]);
        // With no marker in the pane, the entry is silently dropped and nothing changes.
        if (index >= 0) {
            // Example: text "AB|tail" with the marker "|" at index 2 gives content "AB" and suffix
            // "|tail", so the new entry lands between them and the marker stays after it for the
            // next call.
            String content = element.substring(0, index);
            String suffix = element.substring(index);
            content += strings[19] + timestamp + strings[57] + line + strings[56];

            content += suffix;
            logPane.setText(content);

            try {
                // Moves the caret near the end so the pane scrolls to the newest text; a length of
                // zero gives position -1, which setCaretPosition rejects with
                // IllegalArgumentException, and that exception is printed and ignored.
                logPane.setCaretPosition(logPane.getDocument().getLength() - 1);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates every component, then lays out the top panel: title across columns 0 and 1 of row 0,
     * help icon at column 2 of row 0, sidebar at column 0 of row 1, and the card panel over
     * columns 1 and 2 of row 1, where it takes all extra space.
     */
    private void initComponents() {

        tabGroup = new ButtonGroup();
        sidebarPanel = new JPanel();
        summaryTab = new JToggleButton();
        overviewTab = new JToggleButton();
        logTab = new JToggleButton();
        sidebarSpacer = new JPanel();
        sidebarDivider = new JPanel();
        sidebarTopSeparator = new JPanel();
        titleLabel = new JLabel();
        helpLabel = new JLabel();
        cardPanel = new JPanel();
        overviewPanel = new JPanel();
        overviewFiller = new JLabel();
        overviewSeparator = new JPanel();
        overviewAccentBar = new JPanel();
        overviewHeadingLabel = new JLabel();
        errorLabel = new JLabel();
        infoLabel = new JLabel();
        versionTitleLabel = new JLabel();
        versionValueLabel = new JLabel();
        quotaLabel = new JLabel();
        usernameLabel = new JLabel();
        storageLabel = new JLabel();
        lastSyncLabel = new JLabel();
        summaryPanel = new JPanel();
        emailLabel = new JLabel();
        downloadLink = new JLabel();
        versionLabel = new JLabel();
        supportLink = new JLabel();
        sizeLabel = new JLabel();
        helpLink = new JLabel();
        fileCountLabel = new JLabel();
        contactLink = new JLabel();
        lastSyncValueLabel = new JLabel();
        summaryFiller = new JLabel();
        summarySeparator = new JPanel();
        summaryAccentBar = new JPanel();
        summaryHeadingLabel = new JLabel();
        logPanel = new JPanel();
        retryButton = new JButton();
        statusLabel = new JLabel();
        logFiller = new JLabel();
        logSeparator = new JPanel();
        logAccentBar = new JPanel();
        logHeadingLabel = new JLabel();
        actionButtons = new JPanel();
        printButton = new JButton();
        emailButton = new JButton();
        cancelButton = new JButton();
        consolePanel = new JPanel();
        printScroll = new JScrollPane();
        printPane = new JTextPane();
        sendButton = new JButton();
        commandField = new JTextField();
        logScroll = new JScrollPane();
        logPane = new JTextPane();

        setBackground(new Color(255, 255, 255));
        setBorder(BorderFactory.createLineBorder(new Color(204, 204, 204)));
        setLayout(new GridBagLayout());

        // The sidebar's minimum, preferred and maximum widths are all 190, so the card panel
        // absorbs any change in window width.
        sidebarPanel.setBackground(new Color(255, 255, 255));
        sidebarPanel.setMaximumSize(new Dimension(190, Integer.MAX_VALUE));
        sidebarPanel.setMinimumSize(new Dimension(190, 170));
        sidebarPanel.setPreferredSize(new Dimension(190, 170));
        sidebarPanel.setLayout(new GridBagLayout());

        summaryTab.setBackground(new Color(153, 153, 153));
        // Putting each tab in the group means selecting one deselects the others, which
        // refreshView's focus checks rely on.
        tabGroup.add(summaryTab);
        // Font style 1 is Font.BOLD; the same style is used for every bold font in this method.
        summaryTab.setFont(new Font(strings[39], 1, 11)); // NOI18N
        summaryTab.setText(strings[25]);
        summaryTab.setBorder(null);
        summaryTab.setBorderPainted(false);
        summaryTab.setContentAreaFilled(false);
        summaryTab.setHorizontalAlignment(SwingConstants.LEFT);
        summaryTab.addActionListener(new SummaryTabListener(this));
        // Grid rows, not creation order, set the sidebar order: overview at row 1, summary at row
        // 2 and log at row 4.
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.ipady = 6;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.insets = new Insets(5, 5, 2, 5);
        sidebarPanel.add(summaryTab, gridBagConstraints1);

        overviewTab.setBackground(new Color(153, 153, 153));
        tabGroup.add(overviewTab);
        overviewTab.setFont(new Font(strings[39], 1, 11)); // NOI18N
        // Starts selected to match CardLayout, which shows the first card added (the overview
        // panel) until told otherwise.
        overviewTab.setSelected(true);
        overviewTab.setText(strings[37]);
        overviewTab.setBorder(null);
        overviewTab.setBorderPainted(false);
        overviewTab.setContentAreaFilled(false);
        overviewTab.setHorizontalAlignment(SwingConstants.LEFT);
        // Each tab's listener receives this panel and reaches the matching private handler through
        // the static access methods.
        overviewTab.addActionListener(new OverviewTabListener(this));
        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 1;
        gridBagConstraints2.gridwidth = 2;
        gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.ipady = 6;
        gridBagConstraints2.weightx = 1.0;
        gridBagConstraints2.insets = new Insets(20, 5, 2, 5);
        sidebarPanel.add(overviewTab, gridBagConstraints2);

        logTab.setBackground(new Color(153, 153, 153));
        tabGroup.add(logTab);
        logTab.setFont(new Font(strings[39], 1, 11)); // NOI18N
        logTab.setText(strings[30]);
        logTab.setBorder(null);
        logTab.setBorderPainted(false);
        logTab.setContentAreaFilled(false);
        logTab.setHorizontalAlignment(SwingConstants.LEFT);
        logTab.addActionListener(new OnlineBackupPanelActionListener(this));
        GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.gridx = 0;
        gridBagConstraints3.gridy = 4;
        gridBagConstraints3.gridwidth = 2;
        gridBagConstraints3.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints3.ipady = 6;
        gridBagConstraints3.weightx = 1.0;
        gridBagConstraints3.insets = new Insets(5, 5, 2, 5);
        sidebarPanel.add(logTab, gridBagConstraints3);

        // The spacer covers column 0 over rows 1 to 5, the same cells as the tabs, and carries the
        // sidebar's vertical weight.
        GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
        gridBagConstraints4.gridx = 0;
        gridBagConstraints4.gridy = 1;
        gridBagConstraints4.gridheight = 5;
        gridBagConstraints4.fill = GridBagConstraints.BOTH;
        gridBagConstraints4.ipadx = 139;
        gridBagConstraints4.weightx = 1.0;
        gridBagConstraints4.weighty = 1.0;
        sidebarPanel.add(sidebarSpacer, gridBagConstraints4);

        // A one-pixel-wide grey panel serves as the vertical divider at column 1 over all six
        // rows; the 40-pixel right inset keeps space between it and the cards.
        sidebarDivider.setBackground(new Color(204, 204, 204));
        sidebarDivider.setMaximumSize(new Dimension(1, 32767));
        sidebarDivider.setMinimumSize(new Dimension(1, 10));
        sidebarDivider.setPreferredSize(new Dimension(1, 100));
        sidebarDivider.setRequestFocusEnabled(false);
        GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
        gridBagConstraints5.gridx = 1;
        gridBagConstraints5.gridy = 0;
        gridBagConstraints5.gridheight = 6;
        gridBagConstraints5.fill = GridBagConstraints.VERTICAL;
        gridBagConstraints5.anchor = GridBagConstraints.WEST;
        gridBagConstraints5.weightx = 1.0;
        gridBagConstraints5.weighty = 1.0;
        gridBagConstraints5.insets = new Insets(0, 0, 0, 40);
        sidebarPanel.add(sidebarDivider, gridBagConstraints5);

        // A one-pixel-high grey panel forms a horizontal rule across the top of the sidebar.
        sidebarTopSeparator.setBackground(new Color(204, 204, 204));
        sidebarTopSeparator.setMaximumSize(new Dimension(32767, 1));
        sidebarTopSeparator.setMinimumSize(new Dimension(10, 1));
        sidebarTopSeparator.setPreferredSize(new Dimension(100, 1));
        sidebarTopSeparator.setRequestFocusEnabled(false);
        GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
        gridBagConstraints6.gridx = 0;
        gridBagConstraints6.gridy = 0;
        gridBagConstraints6.gridwidth = 2;
        gridBagConstraints6.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints6.anchor = GridBagConstraints.WEST;
        gridBagConstraints6.weightx = 1.0;
        gridBagConstraints6.insets = new Insets(0, 0, 0, 40);
        sidebarPanel.add(sidebarTopSeparator, gridBagConstraints6);

        GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
        gridBagConstraints7.gridx = 0;
        gridBagConstraints7.gridy = 1;
        gridBagConstraints7.fill = GridBagConstraints.VERTICAL;
        gridBagConstraints7.weighty = 1.0;
        // Fills only vertically, so the sidebar keeps its fixed width while stretching to the
        // window height.
        add(sidebarPanel, gridBagConstraints7);

        titleLabel.setFont(new Font(strings[39], 1, 18)); // NOI18N
        // getResource returns null for a missing resource, and passing null to ImageIcon's URL
        // constructor throws, so a missing icon stops the panel from being built.
        titleLabel.setIcon(new ImageIcon(getClass().getResource(strings[51]))); // NOI18N
        titleLabel.setText(strings[31]);
        GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
        gridBagConstraints8.gridx = 0;
        gridBagConstraints8.gridy = 0;
        gridBagConstraints8.gridwidth = 2;
        gridBagConstraints8.anchor = GridBagConstraints.WEST;
        gridBagConstraints8.insets = new Insets(10, 10, 10, 10);
        add(titleLabel, gridBagConstraints8);

        helpLabel.setIcon(new ImageIcon(getClass().getResource(strings[48]))); // NOI18N
        // The hand cursor is set on the label itself, so it shows over the icon without any mouse
        // listener being involved.
        helpLabel.setCursor(new Cursor(Cursor.HAND_CURSOR));
        helpLabel.addMouseListener(new HomeLinkAdapter(this));
        GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
        gridBagConstraints9.gridx = 2;
        gridBagConstraints9.gridy = 0;
        gridBagConstraints9.anchor = GridBagConstraints.EAST;
        gridBagConstraints9.insets = new Insets(0, 0, 0, 10);
        add(helpLabel, gridBagConstraints9);

        // Cards are added below in the order overview, summary, log; show methods use their names,
        // and showOverviewFirst relies on this order.
        cardPanel.setLayout(new CardLayout());

        overviewPanel.setBackground(new Color(255, 255, 255));
        overviewPanel.setLayout(new GridBagLayout());

        // The empty filler at row 10 takes all extra height, which keeps the overview rows packed
        // at the top.
        GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
        gridBagConstraints11.gridx = 0;
        gridBagConstraints11.gridy = 10;
        gridBagConstraints11.fill = GridBagConstraints.BOTH;
        gridBagConstraints11.weighty = 1.0;
        overviewPanel.add(overviewFiller, gridBagConstraints11);

        overviewSeparator.setBackground(new Color(204, 204, 204));
        overviewSeparator.setBorder(BorderFactory.createLineBorder(new Color(204, 204, 204)));
        overviewSeparator.setMaximumSize(new Dimension(32767, 1));
        overviewSeparator.setMinimumSize(new Dimension(12, 1));
        overviewSeparator.setPreferredSize(new Dimension(100, 1));
        GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
        gridBagConstraints12.gridx = 0;
        gridBagConstraints12.gridy = 0;
        gridBagConstraints12.gridwidth = 2;
        gridBagConstraints12.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints12.weightx = 1.0;
        gridBagConstraints12.insets = new Insets(0, 10, 0, 10);
        overviewPanel.add(overviewSeparator, gridBagConstraints12);

        // A green strip at column 0 spans rows 1 to 9 as the card's left accent.
        overviewAccentBar.setBackground(new Color(160, 208, 139));
        overviewAccentBar.setBorder(BorderFactory.createLineBorder(new Color(204, 204, 204)));
        GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
        gridBagConstraints13.gridx = 0;
        gridBagConstraints13.gridy = 1;
        gridBagConstraints13.gridheight = 9;
        gridBagConstraints13.fill = GridBagConstraints.VERTICAL;
        gridBagConstraints13.anchor = GridBagConstraints.WEST;
        gridBagConstraints13.insets = new Insets(0, 10, 0, 0);
        overviewPanel.add(overviewAccentBar, gridBagConstraints13);

        overviewHeadingLabel.setFont(new Font(strings[39], 1, 18));
        overviewHeadingLabel.setText(strings[37]); // NOI18N
        GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
        gridBagConstraints14.gridx = 1;
        gridBagConstraints14.gridy = 1;
        gridBagConstraints14.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints14.anchor = GridBagConstraints.WEST;
        gridBagConstraints14.weightx = 1.0;
        gridBagConstraints14.insets = new Insets(10, 10, 10, 10);
        overviewPanel.add(overviewHeadingLabel, gridBagConstraints14);

        // Drawn red and bold; updateStatus replaces this placeholder with one of its four status
        // texts.
        errorLabel.setFont(new Font(strings[39], 1, 11));
        errorLabel.setForeground(new Color(255, 51, 51));
        errorLabel.setText(strings[42]); // NOI18N
        GridBagConstraints gridBagConstraints16 = new GridBagConstraints();
        gridBagConstraints16.gridx = 1;
        gridBagConstraints16.gridy = 5;
        gridBagConstraints16.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints16.anchor = GridBagConstraints.WEST;
        gridBagConstraints16.weightx = 1.0;
        gridBagConstraints16.insets = new Insets(0, 10, 10, 10);
        overviewPanel.add(errorLabel, gridBagConstraints16);

        infoLabel.setFont(new Font(strings[39], 1, 12));
        infoLabel.setText(strings[49]); // NOI18N
        GridBagConstraints gridBagConstraints17 = new GridBagConstraints();
        gridBagConstraints17.gridx = 1;
        gridBagConstraints17.gridy = 4;
        gridBagConstraints17.anchor = GridBagConstraints.WEST;
        gridBagConstraints17.insets = new Insets(0, 10, 5, 10);
        overviewPanel.add(infoLabel, gridBagConstraints17);

        // Overview rows run heading, version title, version value, info, error, quota, user name,
        // storage and last sync, from row 1 to row 9.
        versionTitleLabel.setFont(new Font(strings[39], 1, 12)); // NOI18N
        versionTitleLabel.setText(strings[26]); // NOI18N
        GridBagConstraints gridBagConstraints18 = new GridBagConstraints();
        gridBagConstraints18.gridx = 1;
        gridBagConstraints18.gridy = 2;
        gridBagConstraints18.anchor = GridBagConstraints.WEST;
        gridBagConstraints18.insets = new Insets(0, 10, 5, 10);
        overviewPanel.add(versionTitleLabel, gridBagConstraints18);

        // Placeholder text; updateStatus replaces it with the version message when that message is
        // non-empty.
        versionValueLabel.setText(strings[41]); // NOI18N
        GridBagConstraints gridBagConstraints19 = new GridBagConstraints();
        gridBagConstraints19.gridx = 1;
        gridBagConstraints19.gridy = 3;
        gridBagConstraints19.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints19.anchor = GridBagConstraints.WEST;
        gridBagConstraints19.weightx = 1.0;
        gridBagConstraints19.insets = new Insets(0, 10, 10, 10);
        overviewPanel.add(versionValueLabel, gridBagConstraints19);

        quotaLabel.setFont(new Font(strings[39], 1, 12)); // NOI18N
        quotaLabel.setText(strings[45]); // NOI18N
        GridBagConstraints gridBagConstraints20 = new GridBagConstraints();
        gridBagConstraints20.gridx = 1;
        gridBagConstraints20.gridy = 6;
        gridBagConstraints20.anchor = GridBagConstraints.WEST;
        gridBagConstraints20.insets = new Insets(0, 10, 5, 10);
        overviewPanel.add(quotaLabel, gridBagConstraints20);

        // Placeholder text; updateStatus replaces it with the user name message when that message
        // is non-empty.
        usernameLabel.setText(strings[41]); // NOI18N
        GridBagConstraints gridBagConstraints21 = new GridBagConstraints();
        gridBagConstraints21.gridx = 1;
        gridBagConstraints21.gridy = 7;
        gridBagConstraints21.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints21.anchor = GridBagConstraints.WEST;
        gridBagConstraints21.weightx = 1.0;
        gridBagConstraints21.insets = new Insets(0, 10, 10, 10);
        overviewPanel.add(usernameLabel, gridBagConstraints21);

        storageLabel.setFont(new Font(strings[39], 1, 12)); // NOI18N
        storageLabel.setText(strings[46]); // NOI18N
        GridBagConstraints gridBagConstraints22 = new GridBagConstraints();
        gridBagConstraints22.gridx = 1;
        gridBagConstraints22.gridy = 8;
        gridBagConstraints22.anchor = GridBagConstraints.WEST;
        gridBagConstraints22.insets = new Insets(0, 10, 5, 10);
        overviewPanel.add(storageLabel, gridBagConstraints22);

        // Placeholder text; updateStatus replaces it with the last sync message when that message
        // is non-empty.
        lastSyncLabel.setText(strings[41]); // NOI18N
        GridBagConstraints gridBagConstraints23 = new GridBagConstraints();
        gridBagConstraints23.gridx = 1;
        gridBagConstraints23.gridy = 9;
        gridBagConstraints23.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints23.anchor = GridBagConstraints.WEST;
        gridBagConstraints23.weightx = 1.0;
        gridBagConstraints23.insets = new Insets(0, 10, 10, 10);
        overviewPanel.add(lastSyncLabel, gridBagConstraints23);

        // This name is the one showOverview passes to CardLayout.show.
        cardPanel.add(overviewPanel, strings[12]); // NOI18N

        summaryPanel.setBackground(new Color(255, 255, 255));
        summaryPanel.setLayout(new GridBagLayout());

        // Summary rows: this label at row 2, then the link and label pairs that refreshContent
        // fills at rows 3 to 4 and 7 to 12; rows 5 and 6 hold nothing.
        emailLabel.setText(strings[55]); // NOI18N
        GridBagConstraints gridBagConstraints25 = new GridBagConstraints();
        gridBagConstraints25.gridx = 1;
        gridBagConstraints25.gridy = 2;
        gridBagConstraints25.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints25.anchor = GridBagConstraints.WEST;
        gridBagConstraints25.weightx = 1.0;
        gridBagConstraints25.insets = new Insets(5, 10, 10, 10);
        summaryPanel.add(emailLabel, gridBagConstraints25);

        // Blue bold text to look like a link; refreshContent pairs it with the label at row 4.
        downloadLink.setFont(new Font(strings[39], 1, 12));
        downloadLink.setForeground(Color.blue);
        downloadLink.setText(strings[47]); // NOI18N
        downloadLink.addMouseListener(new DownloadLinkAdapter(this));
        GridBagConstraints gridBagConstraints26 = new GridBagConstraints();
        gridBagConstraints26.gridx = 1;
        gridBagConstraints26.gridy = 3;
        gridBagConstraints26.anchor = GridBagConstraints.WEST;
        gridBagConstraints26.insets = new Insets(10, 10, 5, 10);
        summaryPanel.add(downloadLink, gridBagConstraints26);

        versionLabel.setText(strings[53]); // NOI18N
        GridBagConstraints gridBagConstraints29 = new GridBagConstraints();
        gridBagConstraints29.gridx = 1;
        gridBagConstraints29.gridy = 8;
        gridBagConstraints29.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints29.anchor = GridBagConstraints.WEST;
        gridBagConstraints29.weightx = 1.0;
        gridBagConstraints29.insets = new Insets(0, 10, 0, 10);
        summaryPanel.add(versionLabel, gridBagConstraints29);

        // Paired in refreshContent with the version label below it.
        supportLink.setFont(new Font(strings[39], 1, 12));
        supportLink.setForeground(Color.blue);
        supportLink.setText(strings[33]); // NOI18N
        supportLink.addMouseListener(new SupportLinkAdapter(this));
        GridBagConstraints gridBagConstraints30 = new GridBagConstraints();
        gridBagConstraints30.gridx = 1;
        gridBagConstraints30.gridy = 7;
        gridBagConstraints30.anchor = GridBagConstraints.WEST;
        gridBagConstraints30.insets = new Insets(10, 10, 5, 10);
        summaryPanel.add(supportLink, gridBagConstraints30);

        sizeLabel.setText(strings[54]); // NOI18N
        GridBagConstraints gridBagConstraints32 = new GridBagConstraints();
        gridBagConstraints32.gridx = 1;
        gridBagConstraints32.gridy = 12;
        gridBagConstraints32.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints32.anchor = GridBagConstraints.WEST;
        gridBagConstraints32.weightx = 1.0;
        gridBagConstraints32.insets = new Insets(0, 10, 0, 10);
        summaryPanel.add(sizeLabel, gridBagConstraints32);

        // Paired in refreshContent with the file count label below it.
        helpLink.setFont(new Font(strings[39], 1, 12));
        helpLink.setForeground(Color.blue);
        helpLink.setText(strings[35]); // NOI18N
        helpLink.addMouseListener(new HelpLinkAdapter(this));
        GridBagConstraints gridBagConstraints33 = new GridBagConstraints();
        gridBagConstraints33.gridx = 1;
        gridBagConstraints33.gridy = 9;
        gridBagConstraints33.anchor = GridBagConstraints.WEST;
        gridBagConstraints33.insets = new Insets(10, 10, 5, 10);
        summaryPanel.add(helpLink, gridBagConstraints33);

        fileCountLabel.setText(strings[40]); // NOI18N
        GridBagConstraints gridBagConstraints34 = new GridBagConstraints();
        gridBagConstraints34.gridx = 1;
        gridBagConstraints34.gridy = 10;
        gridBagConstraints34.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints34.anchor = GridBagConstraints.WEST;
        gridBagConstraints34.weightx = 1.0;
        gridBagConstraints34.insets = new Insets(0, 10, 0, 10);
        summaryPanel.add(fileCountLabel, gridBagConstraints34);

        // Paired in refreshContent with the size label below it.
        contactLink.setFont(new Font(strings[39], 1, 12));
        contactLink.setForeground(Color.blue);
        contactLink.setText(strings[44]); // NOI18N
        contactLink.addMouseListener(new OnlineBackupPanelMouseListener(this));
        GridBagConstraints gridBagConstraints35 = new GridBagConstraints();
        gridBagConstraints35.gridx = 1;
        gridBagConstraints35.gridy = 11;
        gridBagConstraints35.anchor = GridBagConstraints.WEST;
        gridBagConstraints35.insets = new Insets(10, 10, 5, 10);
        summaryPanel.add(contactLink, gridBagConstraints35);

        lastSyncValueLabel.setText(strings[28]); // NOI18N
        GridBagConstraints gridBagConstraints36 = new GridBagConstraints();
        gridBagConstraints36.gridx = 1;
        gridBagConstraints36.gridy = 4;
        gridBagConstraints36.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints36.anchor = GridBagConstraints.WEST;
        gridBagConstraints36.weightx = 1.0;
        gridBagConstraints36.insets = new Insets(0, 10, 0, 10);
        summaryPanel.add(lastSyncValueLabel, gridBagConstraints36);

        // The filler at row 13 takes the summary card's extra height.
        GridBagConstraints gridBagConstraints37 = new GridBagConstraints();
        gridBagConstraints37.gridx = 0;
        gridBagConstraints37.gridy = 13;
        gridBagConstraints37.fill = GridBagConstraints.BOTH;
        gridBagConstraints37.weighty = 1.0;
        summaryPanel.add(summaryFiller, gridBagConstraints37);

        summarySeparator.setBackground(new Color(204, 204, 204));
        summarySeparator.setBorder(BorderFactory.createLineBorder(new Color(204, 204, 204)));
        summarySeparator.setMaximumSize(new Dimension(32767, 1));
        summarySeparator.setMinimumSize(new Dimension(12, 1));
        summarySeparator.setPreferredSize(new Dimension(100, 1));
        GridBagConstraints gridBagConstraints28 = new GridBagConstraints();
        gridBagConstraints28.gridx = 0;
        gridBagConstraints28.gridy = 0;
        gridBagConstraints28.gridwidth = 2;
        gridBagConstraints28.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints28.weightx = 1.0;
        gridBagConstraints28.insets = new Insets(0, 10, 0, 10);
        summaryPanel.add(summarySeparator, gridBagConstraints28);

        // The accent strip spans rows 1 to 12, so it runs beside every summary row.
        summaryAccentBar.setBackground(new Color(160, 208, 139));
        summaryAccentBar.setBorder(BorderFactory.createLineBorder(new Color(204, 204, 204)));
        GridBagConstraints gridBagConstraints31 = new GridBagConstraints();
        gridBagConstraints31.gridx = 0;
        gridBagConstraints31.gridy = 1;
        gridBagConstraints31.gridheight = 12;
        gridBagConstraints31.fill = GridBagConstraints.VERTICAL;
        gridBagConstraints31.anchor = GridBagConstraints.WEST;
        gridBagConstraints31.insets = new Insets(0, 10, 0, 0);
        summaryPanel.add(summaryAccentBar, gridBagConstraints31);

        summaryHeadingLabel.setFont(new Font(strings[39], 1, 18));
        summaryHeadingLabel.setText(strings[25]); // NOI18N
        GridBagConstraints gridBagConstraints24 = new GridBagConstraints();
        gridBagConstraints24.gridx = 1;
        gridBagConstraints24.gridy = 1;
        gridBagConstraints24.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints24.anchor = GridBagConstraints.WEST;
        gridBagConstraints24.weightx = 1.0;
        gridBagConstraints24.insets = new Insets(10, 10, 0, 10);
        summaryPanel.add(summaryHeadingLabel, gridBagConstraints24);

        // This name is the one showSummary passes to CardLayout.show.
        cardPanel.add(summaryPanel, strings[34]); // NOI18N

        logPanel.setBackground(new Color(255, 255, 255));
        logPanel.setLayout(new GridBagLayout());

        // Retry and the action button panel share column 1 of row 3; retry sits at the west edge
        // and the action buttons at the east edge.
        retryButton.setText(strings[29]); // NOI18N
        retryButton.addActionListener(new RetryListener(this));
        GridBagConstraints gridBagConstraints47 = new GridBagConstraints();
        gridBagConstraints47.gridx = 1;
        gridBagConstraints47.gridy = 3;
        gridBagConstraints47.anchor = GridBagConstraints.WEST;
        gridBagConstraints47.insets = new Insets(0, 10, 0, 10);
        logPanel.add(retryButton, gridBagConstraints47);

        // Shows the idle text until onRetry or enableActions changes it.
        statusLabel.setText(idleText);
        GridBagConstraints gridBagConstraints49 = new GridBagConstraints();
        gridBagConstraints49.gridx = 1;
        gridBagConstraints49.gridy = 2;
        gridBagConstraints49.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints49.anchor = GridBagConstraints.WEST;
        gridBagConstraints49.weightx = 1.0;
        gridBagConstraints49.insets = new Insets(0, 10, 10, 10);
        logPanel.add(statusLabel, gridBagConstraints49);

        // A weight of 0.01 against the console's 1.0 means the console gets almost all of the log
        // card's extra height.
        GridBagConstraints gridBagConstraints51 = new GridBagConstraints();
        gridBagConstraints51.gridx = 0;
        gridBagConstraints51.gridy = 7;
        gridBagConstraints51.fill = GridBagConstraints.BOTH;
        gridBagConstraints51.weighty = 0.01;
        logPanel.add(logFiller, gridBagConstraints51);

        logSeparator.setBackground(new Color(204, 204, 204));
        logSeparator.setBorder(BorderFactory.createLineBorder(new Color(204, 204, 204)));
        logSeparator.setMaximumSize(new Dimension(32767, 1));
        logSeparator.setMinimumSize(new Dimension(12, 1));
        logSeparator.setPreferredSize(new Dimension(100, 1));
        GridBagConstraints gridBagConstraints48 = new GridBagConstraints();
        gridBagConstraints48.gridx = 0;
        gridBagConstraints48.gridy = 0;
        gridBagConstraints48.gridwidth = 2;
        gridBagConstraints48.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints48.weightx = 1.0;
        gridBagConstraints48.insets = new Insets(0, 10, 0, 10);
        logPanel.add(logSeparator, gridBagConstraints48);

        logAccentBar.setBackground(new Color(160, 208, 139));
        logAccentBar.setBorder(BorderFactory.createLineBorder(new Color(204, 204, 204)));
        GridBagConstraints gridBagConstraints50 = new GridBagConstraints();
        gridBagConstraints50.gridx = 0;
        gridBagConstraints50.gridy = 1;
        gridBagConstraints50.gridheight = 7;
        gridBagConstraints50.fill = GridBagConstraints.VERTICAL;
        gridBagConstraints50.anchor = GridBagConstraints.WEST;
        gridBagConstraints50.insets = new Insets(0, 10, 0, 0);
        logPanel.add(logAccentBar, gridBagConstraints50);

        logHeadingLabel.setFont(new Font(strings[39], 1, 18));
        logHeadingLabel.setText(strings[30]); // NOI18N
        GridBagConstraints gridBagConstraints46 = new GridBagConstraints();
        gridBagConstraints46.gridx = 1;
        gridBagConstraints46.gridy = 1;
        gridBagConstraints46.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints46.anchor = GridBagConstraints.WEST;
        gridBagConstraints46.weightx = 1.0;
        gridBagConstraints46.insets = new Insets(10, 10, 10, 10);
        logPanel.add(logHeadingLabel, gridBagConstraints46);

        // JPanel's default flow layout places print, email and cancel side by side; all three
        // start disabled until a session or some log text turns them on.
        actionButtons.setBackground(new Color(255, 255, 255));
        printButton.setText(strings[36]); // NOI18N
        printButton.setEnabled(false);
        printButton.addActionListener(new PrintListener(this));
        actionButtons.add(printButton);

        emailButton.setText(strings[32]); // NOI18N
        emailButton.setEnabled(false);
        emailButton.addActionListener(new EmailListener(this));
        actionButtons.add(emailButton);

        cancelButton.setText(strings[52]); // NOI18N
        cancelButton.setEnabled(false);
        cancelButton.addActionListener(new CancelListener(this));
        actionButtons.add(cancelButton);

        GridBagConstraints gridBagConstraints52 = new GridBagConstraints();
        gridBagConstraints52.gridx = 1;
        gridBagConstraints52.gridy = 3;
        gridBagConstraints52.anchor = GridBagConstraints.EAST;
        gridBagConstraints52.insets = new Insets(0, 10, 0, 10);
        logPanel.add(actionButtons, gridBagConstraints52);

        consolePanel.setBackground(new Color(255, 255, 255));
        consolePanel.setLayout(new GridBagLayout());

        // This pane is never shown; onPrint loads the cleaned log into it and prints from it. It
        // uses the same content type as the log pane.
        printPane.setContentType(strings[50]); // NOI18N
        printPane.setEditable(false);
        printPane.setText(strings[38]);
        printScroll.setViewportView(printPane);
        printScroll.setVisible(false);

        GridBagConstraints gridBagConstraints54 = new GridBagConstraints();
        gridBagConstraints54.gridx = 2;
        gridBagConstraints54.gridy = 1;
        consolePanel.add(printScroll, gridBagConstraints54);

        // Disabled until enableActions; onKeyTyped also checks this flag, so Enter sends nothing
        // while no session is active.
        sendButton.setText(strings[27]); // NOI18N
        sendButton.setEnabled(false);
        sendButton.addActionListener(new SendListener(this));
        GridBagConstraints gridBagConstraints56 = new GridBagConstraints();
        gridBagConstraints56.gridx = 1;
        gridBagConstraints56.gridy = 1;
        gridBagConstraints56.insets = new Insets(5, 0, 0, 0);
        consolePanel.add(sendButton, gridBagConstraints56);

        commandField.addActionListener(new InputActionListener(this));
        commandField.addKeyListener(new InputKeyListener(this));
        GridBagConstraints gridBagConstraints57 = new GridBagConstraints();
        gridBagConstraints57.gridx = 0;
        gridBagConstraints57.gridy = 1;
        gridBagConstraints57.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints57.weightx = 1.0;
        gridBagConstraints57.insets = new Insets(8, 0, 0, 0);
        consolePanel.add(commandField, gridBagConstraints57);

        logScroll.setBackground(new Color(255, 255, 255));
        logScroll.setBorder(BorderFactory.createLineBorder(new Color(204, 204, 204)));

        logPane.setBorder(null);
        // appendLog and getLogText work on this pane's getText output, whose form depends on the
        // content type set here.
        logPane.setContentType(strings[50]); // NOI18N
        logPane.setEditable(false);
        // The starting text must contain the marker that appendLog searches for, or no entry will
        // ever be added.
        logPane.setText(strings[38]);
        logScroll.setViewportView(logPane);

        // Spans three columns and takes the console's extra height.
        GridBagConstraints gridBagConstraints58 = new GridBagConstraints();
        gridBagConstraints58.gridwidth = 3;
        gridBagConstraints58.fill = GridBagConstraints.BOTH;
        gridBagConstraints58.weighty = 1.0;
        consolePanel.add(logScroll, gridBagConstraints58);

        GridBagConstraints gridBagConstraints45 = new GridBagConstraints();
        gridBagConstraints45.gridx = 1;
        gridBagConstraints45.gridy = 4;
        gridBagConstraints45.gridheight = 3;
        gridBagConstraints45.fill = GridBagConstraints.BOTH;
        gridBagConstraints45.weighty = 1.0;
        gridBagConstraints45.insets = new Insets(0, 10, 10, 10);
        logPanel.add(consolePanel, gridBagConstraints45);

        // This name is the one showLog passes to CardLayout.show.
        cardPanel.add(logPanel, strings[43]); // NOI18N

        GridBagConstraints gridBagConstraints59 = new GridBagConstraints();
        gridBagConstraints59.gridx = 1;
        gridBagConstraints59.gridy = 1;
        gridBagConstraints59.gridwidth = 2;
        gridBagConstraints59.fill = GridBagConstraints.BOTH;
        gridBagConstraints59.weightx = 1.0;
        gridBagConstraints59.weighty = 1.0;
        add(cardPanel, gridBagConstraints59);
    }

    /**
     * Changes the cursor of the whole panel, not of the component under the mouse.
     */
    private void showHandCursor(MouseEvent evt) {
        setCursor(new Cursor(Cursor.HAND_CURSOR));
    }

    private void showDefaultCursor(MouseEvent evt) {
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * A configured value wins whenever the key is present, even an empty one; the built-in address
     * is used only when the lookup returns null.
     */
    private void openContactLink(MouseEvent evt) {
        String link = ConfigStore.getInstance().getValue(strings[70]);
        if (link != null) {
            DataLoader.openUrl(link);
        } else {
            DataLoader.openUrl(strings[71]);
        }
    }

    /**
     * Uses the same fallback address that openHomeLink always opens.
     */
    private void openDownloadLink(MouseEvent evt) {
        String link = ConfigStore.getInstance().getValue(strings[14]);
        if (link != null) {
            DataLoader.openUrl(link);
        } else {
            DataLoader.openUrl(strings[13]);
        }
    }

    /**
     * Same rule: the configured help address when present, otherwise the built-in one.
     */
    private void openHelpLink(MouseEvent evt) {
        String link = ConfigStore.getInstance().getValue(strings[61]);
        if (link != null) {
            DataLoader.openUrl(link);
        } else {
            DataLoader.openUrl(strings[60]);
        }
    }

    /**
     * Same rule for the support address.
     */
    private void openSupportLink(MouseEvent evt) {
        String link = ConfigStore.getInstance().getValue(strings[6]);
        if (link != null) {
            DataLoader.openUrl(link);
        } else {
            DataLoader.openUrl(strings[7]);
        }
    }

    private void onSummaryTab(ActionEvent evt) {
        showSummary();
    }

    /**
     * Unlike the download link, this never consults ConfigStore.
     */
    private void openHomeLink(MouseEvent evt) {
        DataLoader.openUrl(strings[13]);
    }

    /**
     * Uses showOverviewFirst, so the card is chosen by position rather than by name.
     */
    private void onOverviewTab(ActionEvent evt) {
        showOverviewFirst();
    }

    private void onLogTab(ActionEvent evt) {
        showLog();
    }

    /**
     * Shows a busy icon and text, disables retry so a second worker cannot be started from this
     * button while one session runs, and then starts the worker; disableActions re-enables retry.
     */
    private void onRetry(ActionEvent evt) {
        statusLabel.setIcon(new IconHolder(new ImageIcon(DataLoader.class.getResource(strings[68]))));
        statusLabel.setText(strings[69]);
        retryButton.setEnabled(false);
        startBackupTask();
        // Runs after the worker has started, so print and email reflect whatever log text exists
        // at that moment.
        updateButtons();
    }

    /**
     * Strips three table entries from the log text with replaceAll, so each entry is treated as a
     * regular expression; print and email both start from this result.
     */
    private String getLogText() {
        String text = logPane.getText();
        text = text.replaceAll(strings[18], "");
        text = text.replaceAll(strings[19], "");
        text = text.replaceAll(strings[17], "");
        return text;
    }

    /**
     * Example: an entry written by appendLog loses its leading table entry in getLogText, and here
     * its closing entry is replaced by another table entry, provided those entries match
     * themselves as regular expressions.
     */
    private String formatForMail(String text) {
        text = text.replaceAll(strings[67], "");
        text = text.replaceAll(strings[56], strings[66]);
        text = text.replaceAll(strings[65], "");
        return text;
    }

    /**
     * On Windows, carriage returns, line feeds and spaces are each replaced literally with a table
     * entry and a prefix is added; carriage returns are handled before line feeds, so "a b\r\n"
     * becomes "a", the space entry, "b", the CR entry and then the LF entry. Elsewhere the text is
     * only trimmed and prefixed.
     */
    private String buildMailBody(String text) {
        String body = "";
        if (DataLoader.isWindows()) {
            body = text.replace("", "");
            body = body.replace("\r", strings[75]);
            body = body.replace("\n", strings[74]);
            body = body.replace(" ", strings[73]);
            return strings[72] + body + "";
        } else {
            body = text.trim();
            return strings[76] + body;
        }
    }

    /**
     * Runs the three-step pipeline and hands the result to DataLoader.runCommand as the last
     * element of the command array: four elements on Windows, two elsewhere.
     */
    private void onEmail(ActionEvent evt) {
        String text = getLogText();
        text = formatForMail(text);
        text = buildMailBody(text);
        if (DataLoader.isWindows()) {
            DataLoader.runCommand(new String[] {strings[2], strings[0], strings[1], text});
        } else {
            DataLoader.runCommand(new String[] {strings[3], text});
        }
    }

    /**
     * JTextComponent.print shows a print dialog and prints in the foreground; a cancelled dialog
     * just returns false, while a PrinterException is reported in an error dialog titled with the
     * application title.
     */
    private void onPrint(ActionEvent evt) {
        printPane.setText(getLogText());
        try {
            printPane.print();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage(), ServiceLocator.getTitle(), JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Ends only the session of the newest worker; the cancel button is enabled only by
     * enableActions, so a worker exists by then.
     */
    private void onCancel(ActionEvent evt) {
        backupWorker.endSession();
    }

    private String normalizeInput(String inputString) {
        inputString = inputString.replaceAll("", strings[4]);
        inputString = inputString.replaceAll("", strings[5]);
        return inputString;
    }

    /**
     * Reads the field and passes it through normalizeInput; sendInput sends and logs this form,
     * not the raw text.
     */
    private String getInput() {
        String inputString = commandField.getText();
        inputString = normalizeInput(inputString);
        return inputString;
    }

    /**
     * An empty field sends and logs nothing; the check uses the raw text, so input made only of
     * spaces is still sent.
     */
    private void sendInput() {
        if (commandField.getText().equals("")) {
            return;
        }
        String inputString = getInput();
        backupWorker.send(inputString);
        // The logged line is the fixed prefix, the PC description captured at session start, a
        // separator and the text as sent.
        appendLog(strings[63] + pcDescription + strings[64] + inputString); 
        // The field is cleared only after the send call and the log append have both returned.
        commandField.setText("");
    }

    private void onSend(ActionEvent evt) {
        sendInput();
    }

    private void onNoOp(ActionEvent evt) {

    }

    /**
     * In a key-typed event Enter arrives as the character '\n', whose value equals
     * KeyEvent.VK_ENTER, so this comparison detects Enter.
     */
    private void onKeyTyped(KeyEvent evt) {
        if (evt.getKeyChar() == KeyEvent.VK_ENTER) {
            if (sendButton.isEnabled()) {
                sendInput();
            }
        }
    }

    // Entry points used by the listener and worker classes to reach the private handlers.

    static void accessUpdateStatus(OnlineBackupPanel panel, boolean active, String account, boolean unanswered) {
        // Each access method only forwards to the private handler of the panel it is given, so
        // that panel, not necessarily the shared instance, is the one changed.
        panel.updateStatus(active, account, unanswered);
    }

    static void accessDisableActions(OnlineBackupPanel panel) {
        panel.disableActions();
    }

    static void accessEnableActions(OnlineBackupPanel panel) {
        panel.enableActions();
    }

    static void accessAppendLog(OnlineBackupPanel panel, String line) {
        // appendLog edits the log pane directly and does not move the work onto the event dispatch
        // thread itself.
        panel.appendLog(line);
    }

    static void accessUpdateButtons(OnlineBackupPanel panel) {
        panel.updateButtons();
    }

    static void accessSummaryTab(OnlineBackupPanel panel, ActionEvent evt) {
        panel.onSummaryTab(evt);
    }

    static void accessOverviewTab(OnlineBackupPanel panel, ActionEvent evt) {
        panel.onOverviewTab(evt);
    }

    static void accessLogTab(OnlineBackupPanel panel, ActionEvent evt) {
        panel.onLogTab(evt);
    }

    static void accessOpenHomeLink(OnlineBackupPanel panel, MouseEvent evt) {
        panel.openHomeLink(evt);
    }

    static void accessShowHandCursor(OnlineBackupPanel panel, MouseEvent evt) {
        panel.showHandCursor(evt);
    }

    static void accessShowDefaultCursor(OnlineBackupPanel panel, MouseEvent evt) {
        panel.showDefaultCursor(evt);
    }

    static void accessOpenContactLink(OnlineBackupPanel panel, MouseEvent evt) {
        panel.openContactLink(evt);
    }

    static void accessOpenDownloadLink(OnlineBackupPanel panel, MouseEvent evt) {
        panel.openDownloadLink(evt);
    }

    static void accessOpenHelpLink(OnlineBackupPanel panel, MouseEvent evt) {
        panel.openHelpLink(evt);
    }

    static void accessOpenSupportLink(OnlineBackupPanel panel, MouseEvent evt) {
        panel.openSupportLink(evt);
    }

    static void accessRetry(OnlineBackupPanel panel, ActionEvent evt) {
        panel.onRetry(evt);
    }

    static void accessPrint(OnlineBackupPanel panel, ActionEvent evt) {
        panel.onPrint(evt);
    }

    static void accessEmail(OnlineBackupPanel panel, ActionEvent evt) {
        panel.onEmail(evt);
    }

    static void accessCancel(OnlineBackupPanel panel, ActionEvent evt) {
        panel.onCancel(evt);
    }

    static void accessSend(OnlineBackupPanel panel, ActionEvent evt) {
        panel.onSend(evt);
    }

    static void accessNoOp(OnlineBackupPanel panel, ActionEvent evt) {
        panel.onNoOp(evt);
    }

    static void accessKeyTyped(OnlineBackupPanel panel, KeyEvent evt) {
        panel.onKeyTyped(evt);
    }

    // Reverses the XOR obfuscation applied to the string table.
    private static char[] toXorChars(String s) {
        // Works on a fresh char array; only a one-character input is changed here, by XOR with
        // 0x7c, and any other input passes through unchanged to decodeString.
        char[] characters = s.toCharArray();
        if (characters.length == 1) {
            characters[0] ^= 0x7c;
        }
        return characters;
    }

    /**
     * XORs each character in place with a mask picked by its position modulo 5 (3, 109, 54, 22,
     * 124); for example position 7 gives 7 % 5 = 2, mask 54. A one-character input has been XORed
     * with 0x7c already, so its net mask is 0x7c ^ 3 = 0x7f.
     */
    private static String decodeString(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 3;
                    break;
                case 1:
                    mask = 109;
                    break;
                case 2:
                    mask = 54;
                    break;
                case 3:
                    mask = 22;
                    break;
                default:
                    mask = 124;
                    break;
            }
            chars[i] ^= mask;
        }
        // Interning makes equal table entries share one String object.
        return new String(chars).intern();
    }

    private JLabel infoLabel;
    private JPanel sidebarSpacer;
    private JButton retryButton;
    private JPanel actionButtons;
    private JPanel consolePanel;
    private JTextPane printPane;
    private JTextField commandField;
    /**
     * Holds the session log; appendLog inserts entries before its marker, updateButtons checks its
     * length, and getLogText reads it for print and email.
     */
    private JTextPane logPane;
    private JButton cancelButton;
    private JLabel emailLabel;
    private JLabel lastSyncValueLabel;
    private JLabel versionLabel;
    private JLabel fileCountLabel;
    private JLabel sizeLabel;
    private JLabel usernameLabel;
    private JButton emailButton;
    private JLabel quotaLabel;
    private JToggleButton summaryTab;
    private JLabel helpLabel;
    /**
     * Status line of the log card; onRetry, enableActions and disableActions each set its icon and
     * text.
     */
    private JLabel statusLabel;
    private JToggleButton logTab;
    private JPanel logPanel;
    private JLabel lastSyncLabel;
    private JLabel storageLabel;
    private JScrollPane printScroll;
    private JScrollPane logScroll;
    private JPanel sidebarPanel;
    private JPanel summaryAccentBar;
    private JPanel overviewAccentBar;
    private JPanel logAccentBar;
    private JPanel overviewPanel;
    private JToggleButton overviewTab;
    private JPanel summarySeparator;
    private JPanel overviewSeparator;
    private JPanel logSeparator;
    /**
     * Groups the three sidebar tabs so that at most one is selected.
     */
    private ButtonGroup tabGroup;
    private JButton printButton;
    private JLabel versionValueLabel;
    private JLabel versionTitleLabel;
    private JPanel sidebarDivider;
    /**
     * Uses CardLayout; the show methods switch it to the overview, summary or log card.
     */
    private JPanel cardPanel;
    private JButton sendButton;
    private JLabel summaryHeadingLabel;
    private JLabel overviewHeadingLabel;
    private JLabel logHeadingLabel;
    private JLabel summaryFiller;
    private JLabel overviewFiller;
    private JLabel logFiller;
    /**
     * Placeholder at first; updateStatus rewrites it on every refresh that has a non-null status.
     */
    private JLabel errorLabel;
    private JPanel summaryPanel;
    private JLabel downloadLink;
    private JLabel supportLink;
    private JLabel helpLink;
    private JLabel contactLink;
    private JLabel titleLabel;
    private JPanel sidebarTopSeparator;
}
