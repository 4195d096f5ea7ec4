/*
 * Leaf tree node whose user object is a title decoded once when the class loads. The node is built
 * with children disallowed and always reports zero children.
 */
package com.ralvotec.onlinebackup;

import javax.swing.tree.DefaultMutableTreeNode;

public class BackupTreeNode extends DefaultMutableTreeNode {
	private final static String TITLE;

	static {
		// Runs once at class load, so every node shares the same interned title instance.
		TITLE = decode("");
	}

	// XOR each character with a five-value rolling key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		int i = 0;
		if (chars.length > 0) do {
			int key;
			// The key is chosen by position modulo 5, so characters 0, 5 and 10 are all combined
			// with the same key value.
			switch (i % 5) {
				case 0:
					key = 105;
					break;
				case 1:
					key = 12;
					break;
				case 2:
					key = 123;
					break;
				case 3:
					key = 59;
					break;
				default:
					key = 86;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
			i++;
		} while (i < chars.length);
		// Interning makes equal decoded strings share one instance across the program.
		return new String(chars).intern();
	}

	public BackupTreeNode() {
		super(TITLE, false);
	}

	@Override
	public int getChildCount() {
		// Fixed at zero, in line with the false allowsChildren flag passed to the superclass,
		// which makes the inherited add methods refuse children.
		return 0;
	}
	
}// end BackupTreeNode
