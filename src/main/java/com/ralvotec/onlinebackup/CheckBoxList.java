/*
 * Shows a list whose items are JCheckBox objects. The constructor attaches a renderer, a mouse
 * listener and a space-key listener, each given this list, and sets single selection. showDemo
 * opens a frame with three check boxes whose captions come from the labels built in the static
 * block.
 */
package com.ralvotec.onlinebackup;

import java.awt.BorderLayout;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

// A JList component whose items are check boxes. The space bar toggles the
// currently selected item, so only one item at a time can be toggled that way.
//
// Use the setListData() method to add your own check boxes.
public class CheckBoxList extends JList 
{
	/**
	 * One-pixel empty border shared by all instances, created once at the end of the static block.
	 */
	protected static Border emptyBorder;
	/**
	 * Three demo captions, filled once by the static block; showDemo reads them in reverse order.
	 */
	private static final String[] labels;
	static {
		
		String encStr0 = "".intern();
		String decStr0 = "";
		char charKey0[] = new char[5];
		charKey0[0] = ';';
		charKey0[1] = '\002';
		charKey0[2] = '{';
		charKey0[3] = 'e';
		charKey0[4] = '&';
		
		String encStr1 = "".intern();
		String decStr1 = "";
		char charKey1[] = new char[5];
		charKey1[0] = ';';
		charKey1[1] = '\002';
		charKey1[2] = '{';
		charKey1[3] = 'e';
		charKey1[4] = '&';
		
		String encStr2 = "".intern();
		String decStr2 = "";
		char charKey2[] = new char[5];
		charKey2[0] = ';';
		charKey2[1] = '\002';
		charKey2[2] = '{';
		charKey2[3] = 'e';
		charKey2[4] = '&';
		

		// Each character is XORed with the key character at its index modulo five, so the
		// five-character key repeats along the string.
		for (int inx0 = 0; inx0 < encStr0.toCharArray().length; inx0++) { 
			decStr0 += (char)(encStr0.toCharArray()[inx0] ^ charKey0[inx0 % charKey0.length]); 
		}
			
		for (int inx1 = 0; inx1 < encStr1.toCharArray().length; inx1++) { 
			decStr1 += (char)(encStr1.toCharArray()[inx1] ^ charKey1[inx1 % charKey1.length]); 
		}
			
		for (int inx2 = 0; inx2 < encStr2.toCharArray().length; inx2++) { 
			decStr2 += (char)(encStr2.toCharArray()[inx2] ^ charKey2[inx2 % charKey2.length]); 
		}
		labels = new String[]{new String(decStr0).intern(), 
			new String(decStr1).intern(),  
			new String(decStr2).intern()}; 
		
		emptyBorder = new EmptyBorder(1, 1, 1, 1);
	}


	public static void showDemo(String strings[]) {

		JFrame frame = new JFrame();
		// EXIT_ON_CLOSE ends the whole JVM when this window closes.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().setLayout(new BorderLayout());
		CheckBoxList list = new CheckBoxList();
		// The model holds the JCheckBox objects themselves, because the key listener casts model
		// elements back to JCheckBox.
		list.setListData(new Object[] { new JCheckBox(labels[2]), 
			new JCheckBox(labels[1]), new JCheckBox(labels[0]) });
		frame.getContentPane().add(list);
		frame.pack();
		frame.setVisible(true);
	}

	public CheckBoxList() {

		super();

		setCellRenderer(new CheckBoxCellRenderer(this));

		addMouseListener(new CheckBoxToggleListener(this));

		addKeyListener(new SpaceToggleKeyListener(this));

		// Single selection gives the space key one clear target: the item at getSelectedIndex.
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

	}
		
}
