/*
 * Implements a Swing panel for listing, creating, editing and deleting shares, built from five
 * cards in a CardLayout (main, share table, folder tree, share form and details) beside a column
 * of two toggle tabs. The constructor only lays out the components; refreshContent must run before
 * any share action, because it creates the ShareManager in shareModel and fills the table, radio
 * buttons and tree from it. Creating or editing flows from the table card to the tree card, where
 * paths are chosen, then through Next to the form card, whose save returns to the table on
 * success. Private on* handlers are reached through static package-level handle* forwarders, and
 * many loops and branches read BackupJob.mode: with 0 loops visit every element, while any other
 * value stops them after the first element and changes several early returns.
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
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JTree;
import javax.swing.border.MatteBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Panel for creating and managing shares.
 */
public class SharePanel extends BasePanel implements Tracker, Window {

	/** The share model. */
	ShareManager shareModel;

	/** The edit mode. */
	private boolean editMode = false;

	/** The instance. */
	private static SharePanel instance;

	/**
	 * Stored and read only through isActive and setActive; no other method here reads or changes
	 * it.
	 */
	private boolean active = false;

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	/**
	 * Returns the shared panel, creating it on the first call; that construction runs
	 * buildComponents on the calling thread. The constructor is also public, so instances made
	 * directly are separate from this one.
	 */
	public static SharePanel getInstance() {
		ensureInstance();
		return instance;
	}

	/**
	 * Creates the instance on first use.
	 */
	private static synchronized void ensureInstance() {
		// The null check sits inside a synchronized method, so two threads racing on the first
		// call still create only one panel.
		if (instance == null) {
			instance = new SharePanel();
		}
	}

	/**
	 * Access defaults for a fresh form: preview on, download off. This matches the initial state
	 * buildComponents gives previewCheck and downloadCheck.
	 */
	private void selectDefaultAccess() {

		previewCheck.setSelected(true);
		downloadCheck.setSelected(false);
	}

	/**
	 * Copies a share type's two flags onto the checkboxes; onSaveShare does the reverse through
	 * ShareAccessType.valueOf(preview, download).
	 */
	private void applyAccess(ShareAccessType mode) {

		previewCheck.setSelected(mode.isPreviewAccess());
		downloadCheck.setSelected(mode.isDownloadAccess());
	}

	public void setEmailsSelected(boolean b) {
		this.emailsCheckBox.setSelected(b);
	}

	/**
	 * Does the same as resetInfoLabel.
	 */
	public void clearInfoLabel() {
		infoLabel.setText("");
	}

	/**
	 * Order matters: refreshTable rebuilds the radio buttons first, so rebuildTree inside
	 * reloadTree can read the selected share. Next stays hidden until updateNextButton finds a
	 * selection.
	 */
	private void resetView() {
		refreshTable();
		reloadTree(true);
		nextButton.setVisible(false);
		shareTable.setRowHeight(25);
		selectDefaultAccess();
	}

	/**
	 * Constructor. Build Form.
	 */
	public SharePanel() {

		// Must run before toggleButtons is built, because detailsTab and listTab are only created
		// inside buildComponents and would be null in the array otherwise.
		buildComponents();

		// Both tabs are kept in one array so focusToggle can clear focus painting on every tab in
		// a single loop.
		toggleButtons = new JToggleButton[] { detailsTab, listTab };
	}

	/** The toggle buttons. */
	private JToggleButton[] toggleButtons;

	/**
	 * Each call replaces shareModel with a new ShareManager and registers one more
	 * ShareStatusHandler with the notifier, so the panel is rebuilt from fresh data every time it
	 * is refreshed.
	 */
	@Override
	public void refreshContent() {

		/* Tab Style */
		applyToggleStyles();

		// shareModel must be set before resetView, since refreshTable and rebuildTree both
		// dereference it.
		this.shareModel = new ShareManager();
		resetView();

		// Makes the area below the last table row white, matching the table's white grid and
		// selection colors.
		tableScroll.getViewport().setBackground(Color.white);

		ShareStatusNotifier.getInstance().addListener(new ShareStatusHandler(this));

		// The e-mails checkbox is selected only when the message looked up for Tb[5] is empty; the
		// info label's visibility then follows that state.
		this.setEmailsSelected(Messages.getInstance().get(Tb[5])
				.equals(""));

		infoLabel.setVisible(this.emailsCheckBox.isSelected());
		
		// The status text depends on a case-insensitive substring match against the system name: a
		// match gives Tb[4] and no match gives Tb[8]. A nonzero BackupJob.mode overrides a match
		// to Tb[8], so in that mode both branches end on Tb[8].
		if (SystemHelper.getSystemName().toLowerCase().indexOf(Tb[7]) >= 0) {
			statusLabel.setText(Tb[4]);
			if (BackupJob.mode != 0)
				statusLabel.setText(Tb[8]);
			
		} else {
			
			statusLabel.setText(Tb[8]);
		}

		// A status saved earlier in settings is parsed and shown again; when no value is stored,
		// the info label keeps its current text.
		String savedStatus = SettingsStore.getInstance().getValue(Tb[6]);
		if (savedStatus != null) {
			showShareStatus(ShareStatusResponse.parse(savedStatus));
		}
	}

	/**
	 * Shows the details tab; hideHighlight hides it again.
	 */
	public void showHighlight() {
		detailsTab.setVisible(true);
	}

	/**
	 * Code 0 shows the status message as it is; other codes show a prefix from Tb plus the detail.
	 * With mode 0 each case breaks after setting its text, e.g. code 6 gives Tb[53] plus the
	 * detail. With a nonzero mode the cases fall through to the end, so code 6 passes 5 and 4 and
	 * finishes at case 2 with Tb[52] plus the detail.
	 */
	private void showShareStatus(ShareStatusResponse response) {
		int mode = BackupJob.mode;
		StatusInfo status = response.getStatus();

		if (status.getCode() == 0) {
			infoLabel.setText(status.getMessage());

		} else {

			// Stays empty for a code outside 1 to 6, e.g. 7, and then the check below leaves the
			// label untouched.
			String text = "";
			switch (status.getCode()) {

			case 1:
				text = Tb[52] + status.getDetail();
				if (mode == 0)
					break;
			case 3:
				text = Tb[51] + status.getDetail();
				if (mode == 0)
					break;

			case 6:
				text = Tb[53] + status.getDetail();
				if (mode == 0)
					break;
			case 5:
				text = Tb[54] + status.getDetail();
				if (mode == 0)
					break;
			case 4:
				text = Tb[51] + status.getDetail();
				if (mode == 0)
					break;

			case 2:
				text = Tb[52] + status.getDetail();
			}

			if (text.length() > 0)
				infoLabel.setText(text);
		}
	}

	/**
	 * Edit and delete need a selected share, so they are switched together; newShareButton is
	 * never disabled here.
	 */
	private void setActionsEnabled(boolean enabled) {

		this.editShareButton.setEnabled(enabled);
		this.deleteShareButton.setEnabled(enabled);
	}

	/**
	 * Disables edit and delete, then adds each radio button from the model to radioGroup, with a
	 * white background and its own ShareRadioHandler. It returns whether at least one button
	 * existed, and refreshTable feeds that back into setActionsEnabled. A nonzero mode stops after
	 * the first button.
	 */
	private boolean populateRadioButtons() {

		int mode = BackupJob.mode;
		this.setActionsEnabled(false);
		int count = 0;
		boolean hasContent = false;

		for (JRadioButton rb : shareModel.getShareButtons()) {
			hasContent = true;
			rb.setBackground(Color.white);
			this.radioGroup.add(rb);

			// The post-increment makes this true only on the first pass, so the first share starts
			// selected, e.g. of three buttons only index 0 is selected.
			if (count++ == 0) {
				rb.setSelected(true);
			}

			rb.addActionListener(new ShareRadioHandler(this));
			if (mode != 0)
				break;

		}

		return hasContent;
	}

	/**
	 * Drops every path chosen in the model; the Next button is not updated here.
	 */
	private void onDiscard(ActionEvent ae) {
		shareModel.clearSelection();
	}

	/**
	 * The event is not read, so callers pass null; Next shows only while the model reports at
	 * least one chosen path.
	 */
	private void updateNextButton(ActionEvent ae) {
		nextButton.setVisible(shareModel.hasSelection());
	}

	/**
	 * Only in edit mode: selects the share whose radio button is checked in the model, then
	 * expands the tree along each of its saved paths, so the nested folders that belong to the
	 * share are visible. In new-share mode it returns at once and the tree stays collapsed.
	 */
	private void rebuildTree() {
		int mode = BackupJob.mode;
		if (editMode == false) {
			return;
		}

		String shareId = selectedShareKey();

		// With no radio button selected there is no share to load, so the tree is left as
		// reloadTree built it.
		if (shareId == null) {
			return;
		}

		// Makes the model's selected paths those of this share; getSelectedPaths below and
		// onSaveShare both read that state.
		shareModel.selectShare(shareId);

		for (String path : shareModel.getSelectedPaths()) {

			String[] segments = path.split("");

			String currentPath = "";

			// The list starts at the model root and grows by one node per segment, so each
			// TreePath built below is one level deeper than the one before.
			ArrayList<TreeNode> nodes = new ArrayList<TreeNode>();

			nodes.add((TreeNode) this.shareTree.getModel().getRoot());

			for (String segment : segments) {
				currentPath += segment;

				// Nodes come from TreeNodeCache keyed by the accumulated path; reloadTree(true)
				// clears that cache, while reloadTree(false) from onEditShare keeps it.
				TreeNode node = TreeNodeCache.getNode(currentPath);

				currentPath += "";
				
				nodes.add(node);

				TreePath treePath = new TreePath(nodes.toArray(new TreeNode[nodes
						.size()]));

				// Expanding every prefix rather than only the full path opens each ancestor folder
				// on the way down.
				this.shareTree.expandPath(treePath);
				this.shareTree.repaint();
				// A nonzero mode expands only the first segment; the outer check below then stops
				// after the first path.
				if (mode != 0)
					break;
			}
			if (mode != 0)
				break;
		}

		// Called after expansion so Next reflects the paths the share just loaded into the model.
		this.updateNextButton(null);
	}

	/**
	 * Rebuilds the tree view from scratch: a new renderer, an editor built around that same
	 * renderer, a new root and model, and single selection, and only then rebuildTree, which needs
	 * the new root. Passing true also empties TreeNodeCache; onEditShare passes false to keep it.
	 */
	private void reloadTree(boolean clearCache) {

		if (clearCache) {
			TreeNodeCache.clear();
		}

		// JTree only hands clicks to the cell editor when it is editable, which the editor built
		// around the renderer relies on.
		this.shareTree.setEditable(true);
		this.shareTree.setRootVisible(false);

		/* Tree Cell Renderer */
		ShareTreeCellRenderer cellRenderer = new ShareTreeCellRenderer(new TreeCheckHandler(this));

		this.shareTree.setCellRenderer(cellRenderer);
		this.shareTree.setCellEditor(new ShareTreeCellEditor(cellRenderer));

		// Each reload makes a new root, so nodes from any earlier model are no longer reachable
		// through the tree.
		FolderTreeNode root = new FolderTreeNode("");

		FolderTreeModel treeModel = new FolderTreeModel(root);

		this.shareTree.setModel(treeModel);

		DefaultTreeSelectionModel selectionModel = new DefaultTreeSelectionModel();

		selectionModel.setSelectionMode(DefaultTreeSelectionModel.SINGLE_TREE_SELECTION);
		this.shareTree.setSelectionModel(selectionModel);

		this.rebuildTree();
	}

	/**
	 * Both tabs get the same TabButtonUI colors; refreshContent calls this on every refresh.
	 */
	public void applyToggleStyles() {

		detailsTab.setUI(new TabButtonUI(new Color(0xA0, 0xD0, 0x8B),
				new Color(0xF0, 0xF0, 0xF0), Color.WHITE, 0x90, new Color(
						0xCC, 0xCC, 0xCC)));

		listTab.setUI(new TabButtonUI(new Color(0xA0, 0xD0, 0x8B), new Color(
				0xF0, 0xF0, 0xF0), Color.WHITE, 0x90, new Color(0xCC, 0xCC,
				0xCC)));
	}

	/**
	 * Focuses whichever tab is selected; detailsTab is checked second, so it wins if both were
	 * selected. The caller must ensure one tab is selected, because a null is passed on otherwise;
	 * listTab starts selected and tabGroup keeps at most one selected.
	 */
	public void focusSelectedToggle() {

		JToggleButton selected = null;

		if (this.listTab.isSelected()) {

			selected = this.listTab;
		}

		if (this.detailsTab.isSelected()) {

			selected = this.detailsTab;
		}

		focusToggle(selected);
	}

	/**
	 * Turns off focus painting on the tabs, then paints focus on the chosen one only, requests
	 * focus for it and repaints it. With a nonzero mode the loop clears only the first tab in
	 * toggleButtons.
	 */
	private void focusToggle(JToggleButton selected) {
		int mode = BackupJob.mode;

		for (JToggleButton button : this.toggleButtons) {

			button.setFocusPainted(false);

			if (mode != 0)
				break;
		}

		selected.setFocusPainted(true);
		selected.requestFocus();
		selected.repaint();
	}

	public void hideHighlight() {
		detailsTab.setVisible(false);
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	private void buildComponents() {

		// Every component is created before any layout code runs, so later sections can refer to
		// components that are laid out further down.
		tabGroup = new ButtonGroup();
		radioGroup = new ButtonGroup();
		passwordGroup = new ButtonGroup();
		cards = new JPanel();
		mainCard = new JPanel();
		mainTitle = new JLabel();
		statusLabel = new JLabel();
		separatorMain = new JPanel();
		accentBarMain = new JPanel();
		emailsCheckBox = new JCheckBox();
		infoLabel = new JLabel();
		mainFiller = new JPanel();
		tableCard = new JPanel();
		tableTitle = new JLabel();
		listActions = new JPanel();
		separatorTable = new JPanel();
		accentBarTable = new JPanel();
		tableInner = new JPanel();
		tableFiller = new JPanel();
		tableHint = new JLabel();
		tableScroll = new JScrollPane();
		shareTable = new JTable();
		tableButtons = new JPanel();
		editShareButton = new JButton();
		deleteShareButton = new JButton();
		newShareButton = new JButton();
		emptyLabel = new JLabel();
		tableLinkButton = new JButton();
		editCard = new JPanel();
		editInner = new JPanel();
		separatorEdit = new JPanel();
		accentBarEdit = new JPanel();
		editContent = new JPanel();
		editFiller = new JPanel();
		editHint = new JLabel();
		editTitle = new JLabel();
		treeScroll = new JScrollPane();
		shareTree = new JTree();
		editButtons = new JPanel();
		backToListButton = new JButton();
		nextButton = new JButton();
		resetTreeButton = new JButton();
		addCard = new JPanel();
		addInner = new JPanel();
		separatorAdd = new JPanel();
		accentBarAdd = new JPanel();
		addContent = new JPanel();
		addFiller = new JPanel();
		addButtons = new JPanel();
		backToTreeButton = new JButton();
		saveShareButton = new JButton();
		addHint = new JLabel();
		addTitle = new JLabel();
		addSpacer = new JPanel();
		shareFormPanel = new JPanel();
		emailsScroll = new JScrollPane();
		emailsArea = new JTextArea();
		shareNameCombo = new JComboBox<>();
		accessLabel = new JLabel();
		emailsLabel = new JLabel();
		shareNameLabel = new JLabel();
		accessOptionsPanel = new JPanel();
		previewCheck = new JCheckBox();
		downloadCheck = new JCheckBox();
		passwordPanel = new JPanel();
		passwordModePanel = new JPanel();
		noPasswordRadio = new JRadioButton();
		passwordRadio = new JRadioButton();
		passwordField = new JTextField();
		passwordLabel = new JLabel();
		confirmLabel = new JLabel();
		confirmField = new JTextField();
		passwordHeader = new JLabel();
		detailsCard = new JPanel();
		detailsTitle = new JLabel();
		detailsInner = new JPanel();
		separatorDetails = new JPanel();
		accentBarDetails = new JPanel();
		detailsButtons = new JPanel();
		detailsLinkButton = new JButton();
		detailsFiller = new JPanel();
		detailsHint = new JLabel();
		tabPanel = new JPanel();
		detailsTab = new JToggleButton();
		listTab = new JToggleButton();
		tabFiller = new JPanel();
		tabSeparatorV = new JPanel();
		tabSeparatorH = new JPanel();
		titleLabel = new JLabel();
		helpIcon = new JLabel();

		// The outer grid has titleLabel and helpIcon in row 0, tabPanel at column 0 of row 1, and
		// cards across columns 1 and 2 of row 1, with cards taking all spare space.
		setBackground(new Color(255, 255, 255));
		setBorder(BorderFactory.createLineBorder(new Color(204, 204, 204)));
		setMinimumSize(new Dimension(733, 394));
		setPreferredSize(new Dimension(1031, 394));
		setLayout(new GridBagLayout());

		// Cards are added under the keys Tb[36] (main), Tb[13] (table), Tb[9] (tree), Tb[27]
		// (form) and Tb[29] (details); the first one added, the main card, is the one shown at
		// start and the one onShowFirst returns to.
		cards.setLayout(new CardLayout());

		mainCard.setBackground(new Color(255, 255, 255));
		mainCard.setLayout(new GridBagLayout());

		mainTitle.setFont(new Font(Tb[49], Font.BOLD, 18));
		mainTitle.setText(Tb[37]);
		// Every card follows one grid: a separator across row 0, an accent bar in column 0 from
		// row 1 down, and the content in column 1.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 10, 0, 10);
		mainCard.add(mainTitle, gridBagConstraints);

		statusLabel.setText(Tb[48]);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 10, 0, 10);
		mainCard.add(statusLabel, gridBagConstraints);

		separatorMain.setBackground(new Color(204, 204, 204));
		separatorMain.setBorder(BorderFactory.createLineBorder(new Color(
				204, 204, 204)));
		// Separators are one pixel tall, and the horizontal fill stretches them across the columns
		// they span.
		separatorMain.setMaximumSize(new Dimension(32767, 1));
		separatorMain.setMinimumSize(new Dimension(12, 1));
		separatorMain.setPreferredSize(new Dimension(100, 1));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 10, 0, 10);
		mainCard.add(separatorMain, gridBagConstraints);

		accentBarMain.setBackground(new Color(160, 208, 139));
		accentBarMain.setBorder(BorderFactory.createLineBorder(new Color(
				204, 204, 204)));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		// The accent bar spans rows 1 to 4, so it runs beside the title, status, checkbox and info
		// label.
		gridBagConstraints.gridheight = 4;
		gridBagConstraints.fill = GridBagConstraints.VERTICAL;
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		gridBagConstraints.insets = new Insets(0, 10, 10, 0);
		mainCard.add(accentBarMain, gridBagConstraints);

		emailsCheckBox.setFont(new Font(Tb[49], Font.BOLD, 11));
		emailsCheckBox.setText(Tb[25]);
		emailsCheckBox.setOpaque(false);
		// Hover events go to EmailsHoverHandler and clicks to ShareToggleListener, each built with
		// this panel.
		emailsCheckBox.addMouseListener(new EmailsHoverHandler(this));
		emailsCheckBox.addActionListener(new ShareToggleListener(this));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(10, 10, 5, 10);
		mainCard.add(emailsCheckBox, gridBagConstraints);

		// Starts with the static infoText, which the static initializer builds from the
		// application name before any panel exists.
		infoLabel.setText(infoText);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(0, 10, 10, 10);
		mainCard.add(infoLabel, gridBagConstraints);

		mainFiller.setBackground(new Color(255, 255, 255));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.fill = GridBagConstraints.VERTICAL;
		// The filler's vertical weight takes up the leftover height, keeping the main card's rows
		// at the top.
		gridBagConstraints.weighty = 1.0;
		mainCard.add(mainFiller, gridBagConstraints);

		cards.add(mainCard, Tb[36]);

		tableCard.setBackground(new Color(255, 255, 255));
		tableCard.setLayout(new GridBagLayout());

		tableTitle.setFont(new Font(Tb[49], Font.BOLD, 18));
		tableTitle.setText(Tb[46]);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 5;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 10, 0, 10);
		tableCard.add(tableTitle, gridBagConstraints);

		// Placed at row 6 without any children or background.
		listActions.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 6;
		tableCard.add(listActions, gridBagConstraints);

		separatorTable.setBackground(new Color(204, 204, 204));
		separatorTable.setBorder(BorderFactory.createLineBorder(new Color(
				204, 204, 204)));
		separatorTable.setMaximumSize(new Dimension(32767, 1));
		separatorTable.setMinimumSize(new Dimension(12, 1));
		separatorTable.setPreferredSize(new Dimension(100, 1));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 10;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 10, 0, 10);
		tableCard.add(separatorTable, gridBagConstraints);

		accentBarTable.setBackground(new Color(160, 208, 139));
		accentBarTable.setBorder(BorderFactory.createLineBorder(new Color(
				204, 204, 204)));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridheight = 13;
		gridBagConstraints.fill = GridBagConstraints.VERTICAL;
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		tableCard.add(accentBarTable, gridBagConstraints);

		tableInner.setBackground(new Color(255, 255, 255));
		tableInner.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		// tableInner fills the card width at row 13 but has no children of its own.
		gridBagConstraints.gridy = 13;
		gridBagConstraints.gridwidth = 9;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 10, 0, 5);
		tableCard.add(tableInner, gridBagConstraints);

		tableFiller.setBackground(new Color(255, 255, 255));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 14;
		gridBagConstraints.fill = GridBagConstraints.VERTICAL;
		gridBagConstraints.weighty = 1.0;
		tableCard.add(tableFiller, gridBagConstraints);

		tableHint.setText(Tb[26]);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(10, 10, 0, 10);
		tableCard.add(tableHint, gridBagConstraints);

		tableScroll.setBackground(new Color(255, 255, 255));
		tableScroll.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));

		// Selection is hidden on purpose: row selection is off, the selection background is white
		// and there are no grid lines, so a share is chosen through its radio button column
		// instead.
		shareTable.setBorder(new MatteBorder(null));
		shareTable.setGridColor(new Color(255, 255, 255));
		shareTable.setRowSelectionAllowed(false);
		shareTable.setSelectionBackground(new Color(255, 255, 255));
		shareTable.setShowHorizontalLines(false);
		shareTable.setShowVerticalLines(false);
		shareTable.getTableHeader().setResizingAllowed(false);

		// Forwards focus gains to onTableFocus, whose body is empty.
		shareTable.addFocusListener(new java.awt.event.FocusAdapter() {

			public void focusGained(java.awt.event.FocusEvent evt) {
				onTableFocus(evt);
			}

		});
		tableScroll.setViewportView(shareTable);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		// The table scroll area carries the only weighty among the table card's content rows, so
		// it takes the spare height.
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(10, 10, 0, 5);
		tableCard.add(tableScroll, gridBagConstraints);

		tableButtons.setBackground(new Color(255, 255, 255));

		// Edit and delete start enabled here but are disabled by populateRadioButtons until a
		// share exists.
		editShareButton.setText(Tb[33]);
		editShareButton.addActionListener(new EditShareHandler(this));
		tableButtons.add(editShareButton);

		deleteShareButton.setText(Tb[19]);
		deleteShareButton.addActionListener(new DeleteShareHandler(this));
		tableButtons.add(deleteShareButton);

		newShareButton.setText(Tb[21]);
		newShareButton.addActionListener(new NewShareHandler(this));
		tableButtons.add(newShareButton);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 5, 0, 0);
		tableCard.add(tableButtons, gridBagConstraints);

		// Shown by refreshTable when the share table has no rows and hidden when it has some.
		emptyLabel.setText(Tb[41]);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 10, 0, 0);
		tableCard.add(emptyLabel, gridBagConstraints);

		// Uses the same text as detailsLinkButton, and the two handlers behind them have identical
		// bodies.
		tableLinkButton.setText(Tb[45]);
		tableLinkButton.addActionListener(new TableLinkHandler(this));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(10, 0, 0, 5);
		tableCard.add(tableLinkButton, gridBagConstraints);

		cards.add(tableCard, Tb[13]);

		editCard.setBackground(new Color(255, 255, 255));
		editCard.setLayout(new GridBagLayout());

		editInner.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 5;
		editCard.add(editInner, gridBagConstraints);

		separatorEdit.setBackground(new Color(204, 204, 204));
		separatorEdit.setBorder(BorderFactory.createLineBorder(new Color(
				204, 204, 204)));
		separatorEdit.setMaximumSize(new Dimension(32767, 1));
		separatorEdit.setMinimumSize(new Dimension(12, 1));
		separatorEdit.setPreferredSize(new Dimension(100, 1));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 10;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 10, 0, 10);
		editCard.add(separatorEdit, gridBagConstraints);

		accentBarEdit.setBackground(new Color(160, 208, 139));
		accentBarEdit.setBorder(BorderFactory.createLineBorder(new Color(
				204, 204, 204)));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridheight = 13;
		gridBagConstraints.fill = GridBagConstraints.VERTICAL;
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		editCard.add(accentBarEdit, gridBagConstraints);

		editContent.setBackground(new Color(255, 255, 255));
		editContent.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 13;
		gridBagConstraints.gridwidth = 9;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 10, 0, 5);
		editCard.add(editContent, gridBagConstraints);

		editFiller.setBackground(new Color(255, 255, 255));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 14;
		gridBagConstraints.fill = GridBagConstraints.VERTICAL;
		// Unlike the other cards' fillers, this one has no weighty, so the tree scroll area takes
		// the spare height.
		editCard.add(editFiller, gridBagConstraints);

		editHint.setText(Tb[44]);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 10;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(15, 10, 0, 10);
		editCard.add(editHint, gridBagConstraints);

		editTitle.setFont(new Font(Tb[49], Font.BOLD, 18));
		editTitle.setText(Tb[46]);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 9;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 10, 0, 10);
		editCard.add(editTitle, gridBagConstraints);

		treeScroll.setBackground(new Color(255, 255, 255));
		treeScroll.setBorder(BorderFactory.createLineBorder(new Color(
				204, 204, 204)));

		// The tree has no model until reloadTree installs a FolderTreeModel during refreshContent.
		shareTree.setModel(null);
		// Tree selection is forwarded to onTreeSelection, whose body is empty; paths are chosen
		// through TreeCheckHandler in the renderer instead.
		shareTree.addTreeSelectionListener(new TreeSelectionForwarder(this));
		treeScroll.setViewportView(shareTree);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 10;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(10, 10, 0, 10);
		editCard.add(treeScroll, gridBagConstraints);

		editButtons.setBackground(new Color(255, 255, 255));

		// Shares the text Tb[17] with backToTreeButton on the form card.
		backToListButton.setText(Tb[17]);
		backToListButton.addActionListener(new SharePanelMoveRelay(this));
		editButtons.add(backToListButton);

		// Hidden by resetView and shown again by updateNextButton once the model has a selection.
		nextButton.setText(Tb[16]);
		nextButton.addActionListener(new NextHandler(this));
		editButtons.add(nextButton);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 9;
		gridBagConstraints.anchor = GridBagConstraints.SOUTHEAST;
		gridBagConstraints.insets = new Insets(10, 0, 15, 5);
		editCard.add(editButtons, gridBagConstraints);

		// Rebuilds the tree through onResetTree, clearing the node cache.
		resetTreeButton.setText(Tb[47]);
		resetTreeButton.addActionListener(new SharePanelResetRelay(this));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.SOUTHEAST;
		gridBagConstraints.insets = new Insets(10, 15, 22, 10);
		editCard.add(resetTreeButton, gridBagConstraints);

		cards.add(editCard, Tb[9]);

		addCard.setBackground(new Color(255, 255, 255));
		addCard.setLayout(new GridBagLayout());

		addInner.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 15;
		gridBagConstraints.gridwidth = 4;
		addCard.add(addInner, gridBagConstraints);

		separatorAdd.setBackground(new Color(204, 204, 204));
		separatorAdd.setBorder(BorderFactory.createLineBorder(new Color(
				204, 204, 204)));
		separatorAdd.setMaximumSize(new Dimension(32767, 1));
		separatorAdd.setMinimumSize(new Dimension(12, 1));
		separatorAdd.setPreferredSize(new Dimension(100, 1));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 10;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 10, 0, 10);
		addCard.add(separatorAdd, gridBagConstraints);

		accentBarAdd.setBackground(new Color(160, 208, 139));
		accentBarAdd.setBorder(BorderFactory.createLineBorder(new Color(
				204, 204, 204)));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridheight = 15;
		gridBagConstraints.fill = GridBagConstraints.VERTICAL;
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		addCard.add(accentBarAdd, gridBagConstraints);

		addContent.setBackground(new Color(255, 255, 255));
		addContent.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 16;
		gridBagConstraints.gridwidth = 9;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 10, 0, 5);
		addCard.add(addContent, gridBagConstraints);

		addFiller.setBackground(new Color(255, 255, 255));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		// Sits in row 14 with addButtons, and its weighty pushes the rows above it up.
		gridBagConstraints.gridy = 14;
		gridBagConstraints.fill = GridBagConstraints.VERTICAL;
		gridBagConstraints.weighty = 1.0;
		addCard.add(addFiller, gridBagConstraints);

		addButtons.setBackground(new Color(255, 255, 255));

		backToTreeButton.setText(Tb[17]);
		backToTreeButton.addActionListener(new BackToTreeHandler(this));
		addButtons.add(backToTreeButton);

		saveShareButton.setText(Tb[50]);
		saveShareButton.addActionListener(new SaveShareHandler(this));
		addButtons.add(saveShareButton);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 14;
		gridBagConstraints.anchor = GridBagConstraints.SOUTHEAST;
		gridBagConstraints.insets = new Insets(5, 10, 25, 5);
		addCard.add(addButtons, gridBagConstraints);

		addHint.setText(Tb[32]);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(10, 10, 0, 10);
		addCard.add(addHint, gridBagConstraints);

		addTitle.setFont(new Font(Tb[49], Font.BOLD, 18));
		addTitle.setText(Tb[15]);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 5;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 10, 0, 0);
		addCard.add(addTitle, gridBagConstraints);

		addSpacer.setBackground(new Color(255, 255, 255));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 10;
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 0.1;
		gridBagConstraints.insets = new Insets(10, 0, 0, 0);
		addCard.add(addSpacer, gridBagConstraints);

		shareFormPanel.setBackground(new Color(255, 255, 255));
		shareFormPanel.setLayout(new GridBagLayout());

		// Ten rows of twenty columns give the e-mail list a sizable area inside its scroll pane.
		emailsArea.setColumns(20);
		emailsArea.setFont(new Font(Tb[49], Font.PLAIN, 11));
		emailsArea.setRows(10);
		emailsScroll.setViewportView(emailsArea);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(10, 10, 0, 0);
		shareFormPanel.add(emailsScroll, gridBagConstraints);

		// Editable so a new share name can be typed; typed text comes back from getSelectedItem as
		// a String, which selectedShareId uses to tell it apart from a share record.
		shareNameCombo.setEditable(true);
		shareNameCombo.addActionListener(new ShareActionListener(this));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(10, 10, 0, 0);
		shareFormPanel.add(shareNameCombo, gridBagConstraints);

		accessLabel.setText(Tb[40]);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 10, 0, 0);
		shareFormPanel.add(accessLabel, gridBagConstraints);

		emailsLabel.setText(Tb[30]);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(10, 10, 0, 0);
		shareFormPanel.add(emailsLabel, gridBagConstraints);

		shareNameLabel.setText(Tb[35]);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		shareFormPanel.add(shareNameLabel, gridBagConstraints);

		accessOptionsPanel.setBackground(new Color(255, 255, 255));

		previewCheck.setBackground(new Color(255, 255, 255));
		// Starts selected, the same default that selectDefaultAccess restores.
		previewCheck.setSelected(true);
		previewCheck.setText(Tb[24]);
		accessOptionsPanel.add(previewCheck);

		downloadCheck.setBackground(new Color(255, 255, 255));
		downloadCheck.setText(Tb[20]);
		accessOptionsPanel.add(downloadCheck);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		shareFormPanel.add(accessOptionsPanel, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridheight = 7;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 0.5;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(10, 0, 0, 0);
		// shareFormPanel (column 1) and passwordPanel (column 4) both carry weightx 0.5, so the
		// form card's width is split evenly between them.
		addCard.add(shareFormPanel, gridBagConstraints);

		passwordPanel.setBackground(new Color(255, 255, 255));
		passwordPanel.setLayout(new GridBagLayout());

		passwordModePanel.setBackground(new Color(255, 255, 255));

		noPasswordRadio.setBackground(new Color(255, 255, 255));
		// passwordGroup makes the two password radio buttons mutually exclusive.
		passwordGroup.add(noPasswordRadio);
		noPasswordRadio.setText(Tb[43]);
		noPasswordRadio.addActionListener(new NoPasswordHandler(this));
		passwordModePanel.add(noPasswordRadio);

		passwordRadio.setBackground(new Color(255, 255, 255));
		passwordGroup.add(passwordRadio);
		passwordRadio.setText(Tb[39]);
		// Passes this panel to SharePanelActionRelay; onPassword turns the fields back on when
		// that button is used.
		passwordRadio.addActionListener(new SharePanelActionRelay(this));
		passwordModePanel.add(passwordRadio);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		passwordPanel.add(passwordModePanel, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(10, 10, 0, 10);
		passwordPanel.add(passwordField, gridBagConstraints);

		passwordLabel.setText(Tb[28]);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 10, 0, 0);
		passwordPanel.add(passwordLabel, gridBagConstraints);

		confirmLabel.setText(Tb[18]);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 10, 0, 0);
		passwordPanel.add(confirmLabel, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		gridBagConstraints.insets = new Insets(10, 10, 0, 10);
		passwordPanel.add(confirmField, gridBagConstraints);

		passwordHeader.setText(Tb[34]);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		passwordPanel.add(passwordHeader, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridheight = 5;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 0.5;
		gridBagConstraints.insets = new Insets(10, 0, 0, 0);
		addCard.add(passwordPanel, gridBagConstraints);

		// Registers the form card under Tb[27], the key onNext shows.
		cards.add(addCard, Tb[27]);

		detailsCard.setBackground(new Color(255, 255, 255));
		detailsCard.setLayout(new GridBagLayout());

		detailsTitle.setFont(new Font(Tb[49], Font.BOLD, 18));
		detailsTitle.setText(Tb[42]);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 5;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 10, 0, 10);
		detailsCard.add(detailsTitle, gridBagConstraints);

		detailsInner.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 12;
		detailsCard.add(detailsInner, gridBagConstraints);

		separatorDetails.setBackground(new Color(204, 204, 204));
		separatorDetails.setBorder(BorderFactory.createLineBorder(new Color(
				204, 204, 204)));
		separatorDetails.setMaximumSize(new Dimension(32767, 1));
		separatorDetails.setMinimumSize(new Dimension(12, 1));
		separatorDetails.setPreferredSize(new Dimension(100, 1));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 10;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 10, 0, 10);
		detailsCard.add(separatorDetails, gridBagConstraints);

		accentBarDetails.setBackground(new Color(160, 208, 139));
		accentBarDetails.setBorder(BorderFactory.createLineBorder(new Color(
				204, 204, 204)));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridheight = 13;
		gridBagConstraints.fill = GridBagConstraints.VERTICAL;
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		detailsCard.add(accentBarDetails, gridBagConstraints);

		detailsButtons.setBackground(new Color(255, 255, 255));
		detailsButtons.setLayout(new GridBagLayout());

		detailsLinkButton.setText(Tb[45]);
		detailsLinkButton.addActionListener(new DetailsLinkHandler(this));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// The extra horizontal padding widens the link button by 30 pixels beyond its preferred
		// size.
		gridBagConstraints.ipadx = 30;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(10, 0, 0, 10);
		detailsButtons.add(detailsLinkButton, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 13;
		gridBagConstraints.gridwidth = 9;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 10, 0, 5);
		detailsCard.add(detailsButtons, gridBagConstraints);

		detailsFiller.setBackground(new Color(255, 255, 255));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 14;
		gridBagConstraints.fill = GridBagConstraints.VERTICAL;
		gridBagConstraints.weighty = 1.0;
		detailsCard.add(detailsFiller, gridBagConstraints);

		detailsHint.setText(Tb[31]);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 10, 0, 10);
		detailsCard.add(detailsHint, gridBagConstraints);

		cards.add(detailsCard, Tb[29]);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		add(cards, gridBagConstraints);

		tabPanel.setBackground(new Color(255, 255, 255));
		// Fixes the tab column at 190 pixels wide while letting its height grow.
		tabPanel.setMaximumSize(new Dimension(190, Integer.MAX_VALUE));
		tabPanel.setMinimumSize(new Dimension(190, 170));
		tabPanel.setPreferredSize(new Dimension(190, 170));
		tabPanel.setLayout(new GridBagLayout());

		// Tabs draw no border or content area; their look comes from the TabButtonUI that
		// applyToggleStyles installs.
		detailsTab.setBackground(new Color(153, 153, 153));
		tabGroup.add(detailsTab);
		detailsTab.setFont(new Font(Tb[49], Font.BOLD, 11));
		detailsTab.setText(Tb[42]);
		detailsTab.setBorder(null);
		detailsTab.setBorderPainted(false);
		detailsTab.setContentAreaFilled(false);
		// 2 is SwingConstants.LEFT, so the tab text is left-aligned.
		detailsTab.setHorizontalAlignment(2);

		detailsTab.addMouseListener(new DetailsTabMouseHandler(this));
		detailsTab.addActionListener(new DetailsTabHandler(this));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.ipady = 6;
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(0, 5, 2, 5);
		tabPanel.add(detailsTab, gridBagConstraints);

		listTab.setBackground(new Color(153, 153, 153));
		tabGroup.add(listTab);
		listTab.setFont(new Font(Tb[49], Font.BOLD, 11));
		// listTab starts selected, which keeps focusSelectedToggle from passing null before any
		// click.
		listTab.setSelected(true);
		listTab.setText(Tb[37]);
		listTab.setBorder(null);
		listTab.setBorderPainted(false);
		listTab.setContentAreaFilled(false);
		listTab.setHorizontalAlignment(2);
		listTab.addMouseListener(new ListTabMouseHandler(this));
		listTab.addActionListener(new ListTabHandler(this));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.ipady = 6;
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		gridBagConstraints.weightx = 1.0;
		// listTab is in row 1 above detailsTab in row 2, with a 20-pixel top inset.
		gridBagConstraints.insets = new Insets(20, 5, 2, 5);
		tabPanel.add(listTab, gridBagConstraints);

		tabFiller.setBackground(new Color(240, 240, 240));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridheight = 4;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		// The gray filler spans rows 1 to 4 of column 0 behind the tabs, and its 139-pixel
		// internal padding holds the column's width.
		gridBagConstraints.ipadx = 139;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		tabPanel.add(tabFiller, gridBagConstraints);

		tabSeparatorV.setBackground(new Color(204, 204, 204));
		tabSeparatorV.setMaximumSize(new Dimension(1, 32767));
		tabSeparatorV.setMinimumSize(new Dimension(1, 10));
		tabSeparatorV.setPreferredSize(new Dimension(1, 100));
		tabSeparatorV.setRequestFocusEnabled(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridheight = 5;
		gridBagConstraints.fill = GridBagConstraints.VERTICAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 40);
		tabPanel.add(tabSeparatorV, gridBagConstraints);

		tabSeparatorH.setBackground(new Color(204, 204, 204));
		tabSeparatorH.setMaximumSize(new Dimension(32767, 1));
		tabSeparatorH.setMinimumSize(new Dimension(10, 1));
		tabSeparatorH.setPreferredSize(new Dimension(100, 1));
		tabSeparatorH.setRequestFocusEnabled(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 40);
		tabPanel.add(tabSeparatorH, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.VERTICAL;
		gridBagConstraints.weighty = 1.0;
		add(tabPanel, gridBagConstraints);

		titleLabel.setFont(new Font(Tb[49], Font.BOLD, 18));
		// The icon resource must be on the classpath, because getResource returns null for a
		// missing one and ImageIcon cannot be built from a null URL.
		titleLabel.setIcon(new ImageIcon(getClass().getResource(Tb[38])));
		titleLabel.setText(Tb[22]);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 10, 10, 10);
		add(titleLabel, gridBagConstraints);

		helpIcon.setIcon(new ImageIcon(getClass().getResource(Tb[23])));
		helpIcon.setCursor(new Cursor(Cursor.HAND_CURSOR));
		helpIcon.addMouseListener(new HelpIconMouseHandler(this));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 10);
		add(helpIcon, gridBagConstraints);

	}

	private void onEmailsHover(MouseEvent evt) {

	}

	/**
	 * When a progress run is already underway, the default storage is paused for 2000 first; the
	 * sync then runs on a new named thread, so the event thread returns at once. SyncTask receives
	 * the panel and whether a run was already underway.
	 */
	private void startSync(ActionEvent evt) {

		boolean started = ProgressGuard.getInstance().isRunning();

		if (started) {
			DefaultStorage.getInstance().pause(2000);
		}

		Thread th = new Thread(new SyncTask(this, started));
		th.setName(Tb[55]);
		th.start();

	}

	private void onTabHover(MouseEvent evt) {
	}

	/**
	 * Shows the details card under Tb[29].
	 */
	private void onShowDetails(ActionEvent evt) {
		((CardLayout) cards.getLayout()).show(cards, Tb[29]);
	}

	private void onLinkHover(MouseEvent evt) {
	}

	/**
	 * Event on List Tab: shows the first card.
	 */
	private void onShowFirst(ActionEvent evt) {
		((CardLayout) cards.getLayout()).first(cards);
	}

	/**
	 * Opens the help address held in Tb[3] through SystemHelper.
	 */
	private void onHelpClick(MouseEvent evt) {
		SystemHelper.openUrl(Tb[3]);
	}

	/**
	 * Returns the id of the share whose radio button is selected, or null.
	 */
	private String selectedShareKey() {
		// Walks radioGroup in insertion order and returns the id of the first selected button;
		// with a nonzero mode only the first button is checked, so a later selection yields null.
		int mode = BackupJob.mode;
		Enumeration elements = radioGroup.getElements();
		while (elements.hasMoreElements()) {
			JRadioButton button = (JRadioButton) elements.nextElement();
			if (button.isSelected()) {
				return shareModel.getShareId(button);
			}
			if (mode != 0)
				break;
		}
		return null;
	}

	/**
	 * Fills the name combo from the model's shares. When creating, a blank record is put at index
	 * 0 and, since DefaultComboBoxModel selects its first item, the form opens on that blank
	 * entry. When editing, the share chosen in the table is selected instead, so the list must not
	 * be null in that mode.
	 */
	private void fillShareForm() {
		ArrayList list = shareModel.getShares();
		if (!editMode) {
			// blank entry so a new share name can be typed
			ShareRecord record = new ShareRecord();
			record.put(ShareField.share_name.toString(), "");
			if (list == null) {
				list = new ArrayList<>();
			}
			list.add(0, record);
		}
		// The cast holds only because toArray is given a ShareRecord array; every element must be
		// a ShareRecord.
		ShareRecord[] records = (ShareRecord[]) list.toArray(new ShareRecord[list.size()]);
		DefaultComboBoxModel model = new DefaultComboBoxModel<>(records);
		shareNameCombo.setModel(model);
		if (editMode) {
			String shareId = selectedShareKey();
			shareNameCombo.setSelectedItem(shareModel.getShare(shareId));
		}
		// Called directly so the password, access and e-mail fields match whichever entry the
		// combo now shows.
		onShareNameChanged(null);
	}

	private boolean validatePasswords() {
		// The check and its error text both come from InputValidator; any result other than OK
		// shows that text in an error dialog and stops the save.
		PasswordCheckResult result = InputValidator.checkPasswords(passwordField.getText(), confirmField.getText());
		if (result != PasswordCheckResult.OK) {
			JOptionPane.showMessageDialog(null, result.getErrorMessage(), ServiceLocator.getTitle(), JOptionPane.ERROR_MESSAGE);
			return false;
		}
		return true;
	}

	private boolean validateEmails() {
		int mode = BackupJob.mode;
		// Empty input after trimming is refused with Tb[12] before any address is checked.
		String emails = emailsArea.getText().trim();
		if (emails.length() == 0) {
			JOptionPane.showMessageDialog(null, Tb[12], ServiceLocator.getTitle(), JOptionPane.ERROR_MESSAGE);
			return false;
		}
		// Spaces are stripped and the text split on a literal separator, since Pattern.quote stops
		// the separator being read as a regular expression.
		String[] addresses = emails.replace(" ", "").split(Pattern.quote(""));
		// The first invalid address is named between Tb[11] and Tb[10] and ends the check; with a
		// nonzero mode only the first address is validated.
		for (String address : addresses) {
			if (!InputValidator.isValidEmail(address)) {
				JOptionPane.showMessageDialog(null, Tb[11] + address + Tb[10], ServiceLocator.getTitle(), JOptionPane.ERROR_MESSAGE);
				return false;
			}
			if (mode != 0)
				break;
		}
		return true;
	}

	/**
	 * With no share selected the click does nothing; otherwise the share is deleted through the
	 * model and refreshTable reloads the list and the radio buttons.
	 */
	private void onDeleteShare(ActionEvent evt) {
		String shareId = selectedShareKey();
		if (shareId == null) {
			return;
		}
		this.shareModel.deleteShare(shareId);
		refreshTable();
	}

	private void onTableFocus(FocusEvent evt) {
	}

	/**
	 * editMode is set before reloadTree because rebuildTree returns early when it is false; the
	 * node cache is kept here.
	 */
	private void onEditShare(ActionEvent evt) {
		editMode = true;
		((CardLayout) cards.getLayout()).show(cards, Tb[9]);
		reloadTree(false);
	}

	/**
	 * showTreeCard(true) clears any earlier path selection, so a new share starts with nothing
	 * chosen.
	 */
	private void onNewShare(ActionEvent evt) {
		editMode = false;
		showTreeCard(true);
	}

	private void onTreeSelection(TreeSelectionEvent evt) {
	}

	private void onSaveShare(ActionEvent evt) {
		String password = passwordField.getText();
		// Passwords are checked only when the password option is chosen; e-mails are always
		// checked, and either failure leaves the form open.
		if (passwordRadio.isSelected() && !validatePasswords()) {
			return;
		}
		if (!validateEmails()) {
			return;
		}
		// a typed name or the blank entry while not editing means a new share
		String chosenId = selectedShareId();
		boolean isNew = !editMode && chosenId == null;
		String shareName = shareNameCombo.getSelectedItem().toString();
		// Both checkboxes together pick the share type, e.g. preview on and download off give
		// whatever id ShareAccessType maps that pair to.
		Integer shareType = ShareAccessType.valueOf(previewCheck.isSelected(), downloadCheck.isSelected()).getShareId();
		// Spaces are removed the same way as in validateEmails, so what is sent matches what was
		// validated.
		String emails = emailsArea.getText().trim().replace(" ", "");
		ArrayList paths = shareModel.getSelectedPaths();
		// A failed create shows its message and stays on the form. On success with mode 0 the
		// table card is shown and reloaded; with a nonzero mode control goes on to the update
		// below as well.
		if (isNew) {
			CreateShareResult created = ShareService.createShare(shareName, password, shareType, emails, paths);
			if (created != CreateShareResult.SUCCESSFUL) {
				JOptionPane.showMessageDialog(null, created.getErrMessage(), ServiceLocator.getTitle(), JOptionPane.ERROR_MESSAGE);
				return;
			}
			if (BackupJob.mode == 0) {
				((CardLayout) cards.getLayout()).show(cards, Tb[13]);
				refreshTable();
				return;
			}
		}
		// The id chosen in the combo is used first, then the table's radio selection; e.g. editing
		// a share picked in the table while the combo still shows it sends that share's id.
		UpdateShareResult updated = ShareService.updateShare(chosenId != null ? chosenId : selectedShareKey(), shareName, password, shareType, emails, paths);
		if (updated != UpdateShareResult.SUCCESSFUL) {
			JOptionPane.showMessageDialog(null, updated.getErrMessage(), ServiceLocator.getTitle(), JOptionPane.ERROR_MESSAGE);
			return;
		}
		((CardLayout) cards.getLayout()).show(cards, Tb[13]);
		refreshTable();
	}

	/**
	 * Returns the id of the share chosen in the name combo, or null for a typed name.
	 */
	private String selectedShareId() {
		// A typed name arrives as a String and counts as no existing share; a record is read as a
		// map for its share_id, which the blank record from fillShareForm does not carry.
		if (shareNameCombo.getSelectedItem() instanceof String) {
			return null;
		}
		return (String) ((HashMap) shareNameCombo.getSelectedItem()).get(ShareField.share_id.toString());
	}

	/**
	 * Every column gets the styled header renderer, and each column after index 0 gets a
	 * ShareCellEditor; with a nonzero mode the loop stops after column 0.
	 */
	private void setupColumns() {
		int mode = BackupJob.mode;
		for (int col = 0; col < shareTable.getColumnCount(); col++) {
			shareTable.getColumn(shareTable.getColumnName(col)).setHeaderRenderer(new StyledCellRenderer());
			if (col > 0) {
				shareTable.getColumn(shareTable.getColumnName(col)).setCellEditor(new ShareCellEditor());
			}
			if (mode != 0)
				break;
		}
	}

	/**
	 * Reloads the model, rebuilds the radio buttons and uses their result to enable or disable
	 * edit and delete, then installs the table model. With rows present, the Tb[14] column gets
	 * its renderers and radio editor and, with mode 0, the empty label stays hidden; with no rows,
	 * or a nonzero mode, the table is repainted and the empty label shown.
	 */
	private void refreshTable() {
		shareModel.reload();
		setActionsEnabled(populateRadioButtons());
		DefaultTableModel model = shareModel.getTableModel();
		shareTable.setModel(model);
		if (model.getRowCount() > 0) {
			// JTable.getColumn throws IllegalArgumentException when no column has this identifier,
			// so the model must contain a Tb[14] column whenever it has rows.
			shareTable.getColumn(Tb[14]).setCellRenderer(new WhiteBackgroundCellRenderer());
			shareTable.getColumn(Tb[14]).setCellEditor(new RadioButtonCellEditor(new JCheckBox()));
			shareTable.getColumn(Tb[14]).setHeaderRenderer(new StyledCellRenderer());
			setupColumns();
			emptyLabel.setVisible(false);
			if (BackupJob.mode == 0) {
				return;
			}
		}
		shareTable.repaint();
		emptyLabel.setVisible(true);
	}

	/**
	 * Selects the no-password option and clears and disables both fields, so no old password stays
	 * in the form.
	 */
	private void disablePassword() {
		noPasswordRadio.setSelected(true);
		passwordField.setText("");
		confirmField.setText("");
		passwordField.setEnabled(false);
		confirmField.setEnabled(false);
	}

	/**
	 * The fields keep their text; onShareNameChanged fills them straight after.
	 */
	private void enablePassword() {
		passwordRadio.setSelected(true);
		passwordField.setEnabled(true);
		confirmField.setEnabled(true);
	}

	/**
	 * A typed name or the blank entry resets the form to no password. For an existing share the
	 * stored type (a numeric string, e.g. "2" becomes 2) sets the access checkboxes, the stored
	 * password sets the password option and both fields, and the stored e-mails fill the text
	 * area. A non-numeric type would throw NumberFormatException.
	 */
	private void onShareNameChanged(ActionEvent evt) {
		String shareId = selectedShareId();
		if (shareId == null) {
			noPasswordRadio.setSelected(true);
			disablePassword();
			return;
		}
		HashMap details = shareModel.getShareDetails(shareId);
		applyAccess(ShareAccessType.valueOf(Integer.valueOf((String) details.get(ShareDetailField.sharetype.toString())).intValue()));
		String password = (String) details.get(ShareDetailField.sharepassword.toString());
		// The details must hold a password entry, even an empty one, because length() is called on
		// it.
		if (password.length() == 0) {
			disablePassword();
			// With a nonzero mode an empty password still leaves the fields enabled after they
			// were disabled.
			if (BackupJob.mode != 0) {
				enablePassword();
			}
		} else {
			enablePassword();
		}
		// Written after the enable or disable step, so an empty stored password leaves both fields
		// empty.
		passwordField.setText(password);
		confirmField.setText(password);
		emailsArea.setText((String) details.get(ShareDetailField.shareemails.toString()));
	}

	private void onNoPassword(ActionEvent evt) {
		disablePassword();
	}

	private void onPassword(ActionEvent evt) {
		enablePassword();
	}

	/**
	 * Passes false so the chosen paths survive the trip back from the form to the tree.
	 */
	private void onBackToTree(ActionEvent evt) {
		showTreeCard(false);
	}

	/**
	 * Shows the table card without reloading the table.
	 */
	private void onBackToList(ActionEvent evt) {
		((CardLayout) cards.getLayout()).show(cards, Tb[13]);
	}

	/**
	 * The form card is shown first and then filled, so the combo and fields are set from the
	 * current edit mode and selection.
	 */
	private void onNext(ActionEvent evt) {
		((CardLayout) cards.getLayout()).show(cards, Tb[27]);
		fillShareForm();
	}

	/**
	 * Clears the node cache and rebuilds the tree; in edit mode the share's saved paths are
	 * expanded again.
	 */
	private void onResetTree(ActionEvent evt) {
		reloadTree(true);
	}

	/**
	 * When logged in, opens Tb[0] joined with the message for Tb[2]; with mode 0 that ends the
	 * method. Otherwise Tb[1] is opened, so with a nonzero mode a logged-in user gets both
	 * addresses.
	 */
	private void onTableLink(ActionEvent evt) {
		if (ShareService.isLoggedIn()) {
			SystemHelper.openUrl(Tb[0] + Messages.getInstance().get(Tb[2]));
			if (BackupJob.mode == 0) {
				return;
			}
		}
		SystemHelper.openUrl(Tb[1]);
	}

	/**
	 * Same behavior as onTableLink, for the details card's link button.
	 */
	private void onDetailsLink(ActionEvent evt) {
		if (ShareService.isLoggedIn()) {
			SystemHelper.openUrl(Tb[0] + Messages.getInstance().get(Tb[2]));
			if (BackupJob.mode == 0) {
				return;
			}
		}
		SystemHelper.openUrl(Tb[1]);
	}

	/**
	 * The Boolean is unboxed by setEnabled, so a null argument throws NullPointerException.
	 */
	public void setEmailsEnabled(Boolean enabled) {
		emailsCheckBox.setEnabled(enabled);
	}

	/**
	 * Switches to the tree card, optionally dropping the chosen paths, then sets Next to match
	 * whether any path is still chosen.
	 */
	private void showTreeCard(boolean clear) {
		((CardLayout) cards.getLayout()).show(cards, Tb[9]);
		if (clear) {
			shareModel.clearSelection();
		}
		updateNextButton(null);
	}

	/**
	 * Does the same as clearInfoLabel.
	 */
	public void resetInfoLabel() {
		infoLabel.setText("");
	}

	/**
	 * Each static handle method below forwards the panel and its event to one private handler,
	 * giving other classes in this package access to handlers that stay private.
	 */
	static void handleShareStatus(SharePanel panel, ShareStatusResponse status) {
		panel.showShareStatus(status);
	}

	static void handleSelection(SharePanel panel, TreeSelectionEvent evt) {
		panel.onTreeSelection(evt);
	}

	static void handleDiscard(SharePanel panel, ActionEvent evt) {
		panel.onDiscard(evt);
	}

	static void handleNextButtonUpdate(SharePanel panel, ActionEvent evt) {
		panel.updateNextButton(evt);
	}

	static void handleEmailsHover(SharePanel panel, MouseEvent evt) {
		panel.onEmailsHover(evt);
	}

	static void handleSync(SharePanel panel, ActionEvent evt) {
		panel.startSync(evt);
	}

	static void handleEditShare(SharePanel panel, ActionEvent evt) {
		panel.onEditShare(evt);
	}

	static void handleDeleteShare(SharePanel panel, ActionEvent evt) {
		panel.onDeleteShare(evt);
	}

	static void handleNewShare(SharePanel panel, ActionEvent evt) {
		panel.onNewShare(evt);
	}

	static void handleTableLink(SharePanel panel, ActionEvent evt) {
		panel.onTableLink(evt);
	}

	static void handleBackToList(SharePanel panel, ActionEvent evt) {
		panel.onBackToList(evt);
	}

	static void handleNext(SharePanel panel, ActionEvent evt) {
		panel.onNext(evt);
	}

	static void handleResetTree(SharePanel panel, ActionEvent evt) {
		panel.onResetTree(evt);
	}

	static void handleBackToTree(SharePanel panel, ActionEvent evt) {
		panel.onBackToTree(evt);
	}

	static void handleSaveShare(SharePanel panel, ActionEvent evt) {
		panel.onSaveShare(evt);
	}

	static void handleShareNameChanged(SharePanel panel, ActionEvent evt) {
		panel.onShareNameChanged(evt);
	}

	static void handleNoPassword(SharePanel panel, ActionEvent evt) {
		panel.onNoPassword(evt);
	}

	static void handlePassword(SharePanel panel, ActionEvent evt) {
		panel.onPassword(evt);
	}

	static void handleDetailsLink(SharePanel panel, ActionEvent evt) {
		panel.onDetailsLink(evt);
	}

	static void handleTabHover(SharePanel panel, MouseEvent evt) {
		panel.onTabHover(evt);
	}

	static void handleShowDetails(SharePanel panel, ActionEvent evt) {
		panel.onShowDetails(evt);
	}

	static void handleLinkHover(SharePanel panel, MouseEvent evt) {
		panel.onLinkHover(evt);
	}

	static void handleShowFirst(SharePanel panel, ActionEvent evt) {
		panel.onShowFirst(evt);
	}

	static void handleHelpClick(SharePanel panel, MouseEvent evt) {
		panel.onHelpClick(evt);
	}

	/**
	 * Reading the component through the panel argument keeps the field itself private.
	 */
	static JCheckBox getEmailsCheckBox(SharePanel panel) {
		return panel.emailsCheckBox;
	}

	static JLabel getInfoLabel(SharePanel panel) {
		return panel.infoLabel;
	}

	/**
	 * Returns the text assembled in the static initializer.
	 */
	static String getInfoText() {
		return infoText;
	}

	/** The table scroll. */
	private javax.swing.JScrollPane tableScroll;

	/** The button group. */
	private javax.swing.ButtonGroup radioGroup;

	/** The tab group. */
	private javax.swing.ButtonGroup tabGroup;

	/**
	 * Holds noPasswordRadio and passwordRadio so that only one of them can be selected.
	 */
	private javax.swing.ButtonGroup passwordGroup;

	/** The details tab. */
	private javax.swing.JToggleButton detailsTab;

	/** The title label. */
	private javax.swing.JLabel titleLabel;

	/** The save share button. */
	private javax.swing.JButton saveShareButton;

	/** The info label. */
	private javax.swing.JLabel infoLabel;

	/** The share form panel. */
	private javax.swing.JPanel shareFormPanel;

	/** The password field. */
	private javax.swing.JTextField passwordField;

	/** The add card. */
	private javax.swing.JPanel addCard;

	/** The no password radio. */
	private javax.swing.JRadioButton noPasswordRadio;

	/** The password radio. */
	private javax.swing.JRadioButton passwordRadio;

	/**
	 * Shown by refreshTable when the table has no rows.
	 */
	private javax.swing.JLabel emptyLabel;

	private javax.swing.JButton backToListButton;

	/** The edit share button. */
	private javax.swing.JButton editShareButton;

	private javax.swing.JButton deleteShareButton;

	private javax.swing.JButton newShareButton;

	/** The share tree. */
	private javax.swing.JTree shareTree;

	private javax.swing.JLabel editHint;
	private javax.swing.JLabel shareNameLabel;

	private javax.swing.JLabel detailsHint;

	/** The accent bar table. */
	private javax.swing.JPanel accentBarTable;

	/** The table inner. */
	private javax.swing.JPanel tableInner;

	private javax.swing.JLabel addHint;

	private javax.swing.JPanel tabSeparatorV;
	/** The accent bar add. */
	private javax.swing.JPanel accentBarAdd;

	/** The accent bar details. */
	private javax.swing.JPanel accentBarDetails;

	/** The info text. */
	private static final String infoText;

	/** The share name combo. */
	private javax.swing.JComboBox shareNameCombo;

	/** The password label. */
	private javax.swing.JLabel passwordLabel;

	/** The downloadCheck check. */
	private javax.swing.JCheckBox downloadCheck;

	/**
	 * previewCheck check.
	 */
	private javax.swing.JCheckBox previewCheck;

	/** The add title. */
	private javax.swing.JLabel addTitle;

	/** The details card. */
	private javax.swing.JPanel detailsCard;

	/** The table card. */
	private javax.swing.JPanel tableCard;

	/** The accent bar edit. */
	private javax.swing.JPanel accentBarEdit;

	private javax.swing.JButton tableLinkButton;
	private javax.swing.JButton detailsLinkButton;

	/** The emails label. */
	private javax.swing.JLabel emailsLabel;

	/** The edit card. */
	private javax.swing.JPanel editCard;

	/** The action buttons. */
	private javax.swing.JPanel editButtons;

	private javax.swing.JPanel tableButtons;

	/** The list tab. */
	private javax.swing.JToggleButton listTab;

	/** The emails area. */
	private javax.swing.JTextArea emailsArea;

	/** The confirm label. */
	private javax.swing.JLabel confirmLabel;

	/**
	 * Its visibility, not its enabled state, is what updateNextButton and resetView change.
	 */
	private javax.swing.JButton nextButton;

	private javax.swing.JButton resetTreeButton;

	/** The access label. */
	private javax.swing.JLabel accessLabel;

	/** The edit title. */
	private javax.swing.JLabel editTitle;

	/** The details title. */
	private javax.swing.JLabel detailsTitle;

	private javax.swing.JPanel editInner;
	private javax.swing.JPanel addInner;
	private javax.swing.JPanel detailsInner;
	private javax.swing.JPanel separatorTable;
	/** The help icon. */
	private javax.swing.JLabel helpIcon;

	/** The confirm field. */
	private javax.swing.JTextField confirmField;

	/** The details buttons. */
	private javax.swing.JPanel detailsButtons;

	/** The tab panel. */
	private javax.swing.JPanel tabPanel;

	private javax.swing.JPanel editFiller;
	/** The main filler. */
	private javax.swing.JPanel mainFiller;

	/** The details filler. */
	private javax.swing.JPanel detailsFiller;

	/**
	 * Its selection is set in refreshContent and decides whether infoLabel is visible.
	 */
	private javax.swing.JCheckBox emailsCheckBox;

	/**
	 * The text set in buildComponents is replaced in refreshContent depending on the system name
	 * and mode.
	 */
	private javax.swing.JLabel statusLabel;

	/** The tab filler. */
	private javax.swing.JPanel tabFiller;

	/** The add filler. */
	private javax.swing.JPanel addFiller;

	private javax.swing.JScrollPane treeScroll;
	private javax.swing.JScrollPane emailsScroll;

	/** The card container. */
	private javax.swing.JPanel cards;

	/** The accent bar main. */
	private javax.swing.JPanel accentBarMain;

	/** The table filler. */
	private javax.swing.JPanel tableFiller;

	/** The separator add. */
	private javax.swing.JPanel separatorAdd;

	/** The separator edit. */
	private javax.swing.JPanel separatorEdit;

	/** The separator details. */
	private javax.swing.JPanel separatorDetails;

	/** The separator main. */
	private javax.swing.JPanel separatorMain;
	private javax.swing.JPanel addSpacer;

	private javax.swing.JPanel tabSeparatorH;

	private javax.swing.JPanel editContent;

	private javax.swing.JPanel addButtons;

	/** The main card. */
	private javax.swing.JPanel mainCard;

	/** The table title. */
	private javax.swing.JLabel tableTitle;

	/** The password panel. */
	private javax.swing.JPanel passwordPanel;

	/** The main title. */
	private javax.swing.JLabel mainTitle;

	private javax.swing.JButton backToTreeButton;

	private javax.swing.JLabel passwordHeader;

	private javax.swing.JPanel addContent;

	private javax.swing.JPanel listActions;
	private javax.swing.JPanel passwordModePanel;

	/** The share table. */
	private javax.swing.JTable shareTable;
	private javax.swing.JPanel accessOptionsPanel;

	/** The table hint. */
	private javax.swing.JLabel tableHint;
	/**
	 * Share Encode Strings.
	 */
	private static final String[] Tb = {decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")), decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")), decodeStrings(toXorChars("")), decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")), decodeStrings(toXorChars("")), decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")), decodeStrings(toXorChars("")), decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")), decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")), decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")), decodeStrings(toXorChars("")), decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")), decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")), decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")), decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")), decodeStrings(toXorChars("")), decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")), decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")),
			decodeStrings(toXorChars(""))};

	static {
		// Static initializers run in textual order, so Tb is already filled when this block runs;
		// infoText must be set here because buildComponents reads it for the info label.
		infoText = ServiceLocator.getAppName() + decodeStrings(toXorChars(""));
	}

	/**
	 * Turns the string into a char array; a one-character input also has its only char XORed with
	 * 'X' (88), e.g. 'A' (65) becomes 25, while longer inputs pass through unchanged.
	 */
	private static char[] toXorChars(String string) {
		char[] arrayOfChar = string.toCharArray();
		// single-character strings are additionally masked
		if (arrayOfChar.length == 1) {
			arrayOfChar[0] = ((char) (arrayOfChar[0] ^ 'X'));
		}
		return arrayOfChar;
	}

	/**
	 * XORs each char in place with a key picked by index mod 5 from 112, 121, 65, 95 and 88, e.g.
	 * index 7 gives 7 mod 5 = 2 and key 65. XOR undoes itself, so running the same loop again
	 * restores the input. A one-character input, already masked with 88 by toXorChars, ends up
	 * XORed with 88 ^ 112 = 40 in total.
	 */
	private static String decodeStrings(char[] arrayOfChar) {
		for (int i = 0; i < arrayOfChar.length; i++) {
			int j;
			switch (i % 5) {
			case 0:
				j = 112;
				break;
			case 1:
				j = 121;
				break;
			case 2:
				j = 65;
				break;
			case 3:
				j = 95;
				break;
			default:
				j = 88;
			}
			arrayOfChar[i] = ((char) (arrayOfChar[i] ^ j));
		}
		// Interned, so equal results across the Tb entries share one String instance.
		return new String(arrayOfChar).intern();
	}

}
