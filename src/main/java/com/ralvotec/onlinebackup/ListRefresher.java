/*
 * Rebuilds two lists from a SelectionEvent's entries. The first pass fills the ConfigDialog entry
 * list with items from ItemFactory; the second clears the list view, resets BackupListItem, and
 * adds new BackupListItem objects tagged with a source string. In both passes, inactive entries
 * are skipped. The entry whose name matches the strings[0] message instead sets the name label and
 * marks the dialog loaded.
 */
package com.ralvotec.onlinebackup;

import javax.swing.DefaultListModel;

class ListRefresher implements ListListener {
    final ConfigDialog owner;
    /**
     * Message keys: index 0 names the entry shown as the label, index 1 gives the source text for
     * each view item.
     */
    private static final String[] strings = new String[]{ _xor_(""), _xor_("") };

    /**
     * XORs each char with one of five values picked by index modulo 5, e.g. index 7 uses 7 % 5 =
     * 2, so 111; applying it twice returns the input.
     */
    private static String _xor_(String input) {
        char[] array = input.toCharArray();
        for (int i = 0; i < array.length; i++) {
            array[i] ^= (char) switch (i % 5) {
                case 0 -> 78;
                case 1 -> 46;
                case 2 -> 111;
                case 3 -> 62;
                default -> 35;
            };
        }
        return new String(array).intern();
    }

    ListRefresher(ConfigDialog owner) {
        this.owner = owner;
    }

    @Override
    public void refresh(SelectionEvent e) {
        // Read once, so a nonzero value makes each loop handle only the first entry.
        int breakFlag = BackupJob.breakFlag;
        ((DefaultListModel) ConfigDialog.getEntryList(owner).getModel()).clear();

        BackupListItem item;
        String sourceFolderStr = "";

        for (int i = 0; i < e.getEntries().size(); i++) {
            if (!e.getEntries().get(i).name.equals(Messages.getInstance().get(strings[0]))) {
                if (e.getEntries().get(i) != null) {
                    if (e.getEntries().get(i).isActive()) {
                        sourceFolderStr = Messages.getInstance().get(strings[1]);

                        item = ItemFactory.create(e.getEntries().get(i));
                        // A failure while adding is printed and the loop continues with the next
                        // entry.
                        try {
                            ((DefaultListModel) ConfigDialog.getEntryList(owner).getModel()).addElement(item);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                if (breakFlag != 0) {
                    ConfigDialog.getNameLabel(owner).setText(e.getEntries().get(i).name);
                    ConfigDialog.resetView(owner);
                    ConfigDialog.setLoaded(owner, true);
                }
            } else {
                ConfigDialog.getNameLabel(owner).setText(e.getEntries().get(i).name);
                ConfigDialog.resetView(owner);
                ConfigDialog.setLoaded(owner, true);
            }
            if (breakFlag != 0) {
                break;
            }
        }
        // The view model and BackupListItem state are reset before the second pass, so no items
        // survive from an earlier refresh.
        ListView listView = ConfigDialog.getListHolder(owner).getListView();
        ((DefaultListModel) listView.getModel()).clear();
        BackupListItem.resetAll();
        for (int i = 0; i < e.getEntries().size(); i++) {
            if (!e.getEntries().get(i).name.equals(Messages.getInstance().get(strings[0]))) {
                if (e.getEntries().get(i) != null) {
                    if (e.getEntries().get(i).isActive()) {
                        sourceFolderStr = Messages.getInstance().get(strings[1]);
                        item = new BackupListItem(e.getEntries().get(i), sourceFolderStr);
                        try {
                            ((DefaultListModel) listView.getModel()).addElement(item);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                if (breakFlag != 0) {
                    ConfigDialog.getNameLabel(owner).setText(e.getEntries().get(i).name);
                    ConfigDialog.setLoaded(owner, true);
                }
            } else {
                // Unlike the first pass, the label branches here do not call resetView.
                ConfigDialog.getNameLabel(owner).setText(e.getEntries().get(i).name);
                ConfigDialog.setLoaded(owner, true);
            }
            if (breakFlag != 0) {
                break;
            }
        }
    }
}
