/*
 * Pairs a path with a size and converts it to and from a two-field tab-separated line.
 */
package com.ralvotec.onlinebackup;

import java.util.EventObject;

public class FileSizeEvent extends EventObject {

    private String name = "";
    private long size = 0;

    public FileSizeEvent (String path, long size) {
        super(path); this.name = path; this.size = size;
    }

    public String getName () { return name; }
    public long getSize () { return size; }

    @Override
    public String toString () {
        return name + "\t" + Long.toString(size);
    }

    /**
     * Returns null unless the line splits into exactly two fields with a numeric second one, so a
     * path containing a tab cannot be parsed back.
     */
    public static FileSizeEvent parse (String line) {
        FileSizeEvent ret = null;
        String [] e = line.split("\t");
        if (e.length == 2) {
            try {
                String path = e[0];
                long size = Long.parseLong(e[1]);
                ret = new FileSizeEvent(path, size);
            } catch (Exception e2) {

                ret = null;
            }
        }
        return ret;
    }
}
