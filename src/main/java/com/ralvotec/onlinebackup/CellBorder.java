package com.ralvotec.onlinebackup;

import javax.swing.border.EmptyBorder;

/** The inner margin of a StyledCellRenderer's label. */
class CellBorder extends EmptyBorder {
	CellBorder(StyledCellRenderer renderer) {
		super(1, 4, 1, 4);
	}
}
