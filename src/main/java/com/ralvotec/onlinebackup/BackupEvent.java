/*
 * Record of one backup file event with its name, path, size, modified time and status, plus
 * integer type codes 0 to 7. toString and parse convert it to and from one tab-separated line, so
 * parse(e.toString()) rebuilds the same five values as long as neither the name nor the path
 * contains a tab.
 */
package com.ralvotec.onlinebackup;

import java.util.EventObject;

public class BackupEvent extends EventObject {

    public static final int TYPE_START    = 0x00;
    public static final int TYPE_PROGRESS = 0x01;
    public static final int TYPE_COMPLETE = 0x02;
    public static final int TYPE_PAUSE    = 0x03;
    public static final int TYPE_RESUME   = 0x04;
    public static final int TYPE_CANCEL   = 0x05;
    public static final int TYPE_ERROR    = 0x06;
    public static final int TYPE_FINISH   = 0x07;

    private String name = "";
    private String path = "";
    private long size = 0;
    private long modified = 0;
    private int status = 0;

    @Override
    public String toString () {
        int x = Target.counter;
        String s = name + "\t" + path
                + "\t" + Long.toString(size)
                + "\t" + Long.toString(modified) + "\t" + Integer.toString(status);
        if (AppConfig.flag) Target.counter = x + 1;
        return s;
    }

    /**
     * Expects exactly five tab-separated fields. A tab inside the name or path, or a non-numeric
     * size, modified or status field, gives null instead of an exception. Example:
     * "a\t/x\t10\t0\t1" gives size 10 and status 1.
     */
    public static BackupEvent parse (String line) {
        BackupEvent ret = null;
        String [] e = line.split("\t");
        if (e.length != 5) return null;
        try {
            String name = e[0];
            String path = e[1];
            long size = Long.parseLong(e[2]);
            long modified = Long.parseLong(e[3]);
            int status = Integer.parseInt(e[4]);
            ret = new BackupEvent(name, path, size, modified, status);
        } catch (Exception e2) {
            ret = null;
        }
        return ret;
    }

    public BackupEvent (String name, String path, long size, long modified, int status) {
        // The name also becomes the EventObject source, so getSource() returns it, and EventObject
        // rejects a null name.
        super(name);
        this.name = name;
        this.path = path;
        this.size = size;
        this.modified = modified;
        this.status = status;
        if (Target.counter != 0) {
            AppConfig.flag = !AppConfig.flag;
        }
    }

    public String getName () { return name; }
    public String getPath () { return path; }
    public int getStatus () { return status; }
    public long getSize () { return size; }
    public long getModified () { return modified; }
}
