package com.ralvotec.onlinebackup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;

import javax.swing.JRadioButton;
import javax.swing.table.DefaultTableModel;

/**
 * The shares tab's model: the server's shares (a table with the radio-button column first, then
 * name, e-mails and access), one radio button per share, and the folders checked in the folder tree.
 */
class ShareManager {

	private ArrayList<ShareRecord> shares = new ArrayList<>();

	private final LinkedHashMap<JRadioButton, String> shareButtons = new LinkedHashMap<>();

	private final ArrayList<String> selectedPaths = new ArrayList<>();

	private DefaultTableModel tableModel;

	/**
	 * Loads the shares from the server and builds their radio buttons and table.
	 */
	void reload() {
		shares = ShareService.listShares();
		shareButtons.clear();
		Object[][] rows = new Object[shares.size()][];
		for (int i = 0; i < rows.length; i++) {
			ShareRecord share = shares.get(i);
			JRadioButton button = new JRadioButton();
			shareButtons.put(button, share.get(ShareField.share_id.toString()));
			rows[i] = new Object[] { button, share.get(ShareField.share_name.toString()),
					share.get(ShareField.share_emails.toString()),
					ShareAccessType.valueOf(Integer.parseInt(share.get(ShareField.share_type.toString()))) };
		}
		// the radio-button column is looked up by the panel's (hidden) name, here ""
		tableModel = new DefaultTableModel(rows, new Object[] { "", ShareField.share_name.toString(),
				ShareField.share_emails.toString(), ShareField.share_type.toString() });
	}

	DefaultTableModel getTableModel() {
		return tableModel;
	}

	Set<JRadioButton> getShareButtons() {
		return shareButtons.keySet();
	}

	String getShareId(JRadioButton button) {
		return shareButtons.get(button);
	}

	/** A copy of the share list. */
	ArrayList<ShareRecord> getShares() {
		return new ArrayList<>(shares);
	}

	ShareRecord getShare(String shareId) {
		for (ShareRecord share : shares) {
			if (share.get(ShareField.share_id.toString()).equals(shareId)) {
				return share;
			}
		}
		return null;
	}

	HashMap<String, Object> getShareDetails(String shareId) {
		return ShareService.getShareDetails(shareId);
	}

	void deleteShare(String shareId) {
		ShareService.deleteShare(shareId);
	}

	/**
	 * Checks the share's folders instead of the current ones.
	 */
	void selectShare(String shareId) {
		selectedPaths.clear();
		for (Object path : (ArrayList<?>) getShareDetails(shareId).get(ShareDetailField.sharepaths.toString())) {
			selectedPaths.add((String) path);
		}
	}

	/** The checked folders (the tree's check boxes change this list). */
	ArrayList<String> getSelectedPaths() {
		return selectedPaths;
	}

	void clearSelection() {
		selectedPaths.clear();
	}

	boolean hasSelection() {
		return !selectedPaths.isEmpty();
	}
}
