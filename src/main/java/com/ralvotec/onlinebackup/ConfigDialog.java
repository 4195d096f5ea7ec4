/*
 * Builds a dialog listing the folders of the backup set, each with its include or exclude rule.
 * Pending selections are merged ahead of the saved rules, under a header entry, and handed to
 * ListRefresher. A details button toggles the height of an expanding panel below the list. That
 * button works only while the loaded flag is set, and load clears the flag.
 */
package com.ralvotec.onlinebackup;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The folder list, opened from the backup tab: the folders of the backup set (pending selections,
 * then the saved rules), the included ones listed; a details button unfolds the list view below.
 */
class ConfigDialog extends JDialog {
	private final JPanel container = new JPanel(new GridBagLayout());
	private final JLabel nameLabel = new JLabel();
	private final JLabel countLabel = new JLabel();
	private final JList<Object> entryList = new JList<Object>(new DefaultListModel<Object>());
	private final LayoutHolder holder = new LayoutHolder(this);
	private final JButton detailsButton = new JButton();
	private final JButton closeButton = new JButton();
	private boolean loaded;

	ConfigDialog(Window owner) {
		super(owner);
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.fill = GridBagConstraints.BOTH;
		c.weightx = 1.0;
		container.add(nameLabel, c);
		container.add(countLabel, c);
		c.weighty = 1.0;
		container.add(new JScrollPane(entryList), c);
		c.weighty = 0.0;
		JPanel buttons = new JPanel();
		buttons.add(detailsButton);
		buttons.add(closeButton);
		container.add(buttons, c);
		container.add(holder, c);
		detailsButton.addActionListener(new ConfigDialogActionRelay(this));
		// Both buttons share one relay; handleAction tells them apart by the event source.
		closeButton.addActionListener(new ConfigDialogActionRelay(this));
		setContentPane(container);
		// Loading before pack lets the first layout fit the filled list.
		load();
		pack();
		setLocationRelativeTo(owner);
	}

	/** Lists the backup set: a header entry, then each folder with its newest rule. */
	void load() {
		LinkedHashMap<String, Boolean> rules = new LinkedHashMap<String, Boolean>();
		ArrayList<KeyedFlag> selections = BackupSelectionManager.getSelections();
		// Walking from the last selection back, putIfAbsent keeps only the newest flag per key.
		// Filling from the selections first means a pending selection beats a saved rule for the
		// same folder.
		for (int i = selections.size() - 1; i >= 0; i--) {
			rules.putIfAbsent(selections.get(i).key, selections.get(i).flag);
		}
		Vector<String> saved = BackupSetStore.getInstance().getEntries();
		// Saved entries from index 2 on are rules: the first character marks the rule and the rest
		// is the folder, so "+X" gives X included and "-X" gives X excluded. Empty lines are
		// skipped because substring(1) would throw on them.
		for (int i = 2; saved != null && i < saved.size(); i++) {
			if (saved.get(i).length() > 0) {
				rules.putIfAbsent(saved.get(i).substring(1), saved.get(i).startsWith("+"));
			}
		}
		List<FolderEntry> entries = new ArrayList<FolderEntry>();
		// The header goes first, with its flag false, so it leads the list.
		entries.add(new FolderEntry(Messages.getInstance().get(""), false));
		for (Map.Entry<String, Boolean> rule : rules.entrySet()) {
			entries.add(new FolderEntry(rule.getKey(), rule.getValue()));
		}
		// Disables details until something calls setLoaded(true) again.
		setLoaded(this, false);
		new ListRefresher(this).refresh(new SelectionEvent(this, entries));
		countLabel.setText(Integer.toString(BackupListItem.count()));
	}

	static JList<Object> getEntryList(ConfigDialog d) {
		return d.entryList;
	}

	static JLabel getNameLabel(ConfigDialog d) {
		return d.nameLabel;
	}

	static LayoutHolder getListHolder(ConfigDialog d) {
		return d.holder;
	}

	static LayoutHolder getExpandingPanel(ConfigDialog d) {
		return d.holder;
	}

	static JPanel getContainer(ConfigDialog d) {
		return d.container;
	}

	static void resetView(ConfigDialog d) {
		d.entryList.clearSelection();
		d.holder.getListView().clearSelection();
	}

	/** The list is complete once its header entry came; only then can the details unfold. */
	static void setLoaded(ConfigDialog d, boolean loaded) {
		d.loaded = loaded;
		d.detailsButton.setEnabled(loaded);
	}

	static void handleAction(ConfigDialog d, ActionEvent e) {
		if (e.getSource() == d.closeButton) {
			d.dispose();
		} else if (d.loaded) {
			d.holder.setCallback(new GridRowResizer(d.holder));
			// Toggles the panel: a target height of 0 unfolds it to 150, and any other target
			// folds it back to 0. A fresh GridRowResizer is set as the callback before each move.
			d.holder.expand(d.holder.getTargetHeight() == 0 ? 150 : 0);
		}
	}
}
