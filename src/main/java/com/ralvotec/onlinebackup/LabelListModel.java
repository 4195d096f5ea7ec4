/*
 * Read-only list model of five labels, decoded once into a static table and shown in the order 0,
 * 3, 1, 2, 4 of that table.
 */
package com.ralvotec.onlinebackup;

import javax.swing.AbstractListModel;

class LabelListModel extends AbstractListModel {
	/**
	 * Instance initializers run after the static block, so LABELS is already filled; each model
	 * gets its own array holding the shared interned strings.
	 */
	String[] entries = { LABELS[0], LABELS[3], LABELS[1], LABELS[2], LABELS[4] };
	final ParentPanel owner;
	private static final String[] LABELS;

	static {
		String[] labels = new String[5];
		labels[0] = decode("");
		labels[1] = decode("");
		labels[2] = decode("");
		labels[3] = decode("");
		labels[4] = decode("");
		LABELS = labels;
	}

	// XOR each character with a five-value rolling key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		int i = 0;
		if (chars.length > 0) do {
			int key;
			// The key is picked by position modulo 5, so every fifth character is combined with
			// the same key value.
			switch (i % 5) {
				case 0:
					key = 14;
					break;
				case 1:
					key = 55;
					break;
				case 2:
					key = 33;
					break;
				case 3:
					key = 103;
					break;
				default:
					key = 98;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
			i++;
		} while (i < chars.length);
		return new String(chars).intern();
	}

	LabelListModel(ParentPanel owner) { this.owner = owner; }

	/**
	 * The size comes from entries, which holds five items as initialized.
	 */
	public int getSize() { return entries.length; }
	
	/**
	 * An index outside 0 to 4 throws ArrayIndexOutOfBoundsException.
	 */
	public Object getElementAt(int index) { return entries[index]; }
	
}// end LabelListModel
