/*
 * Event carrying an integer state, a long value and a flag, with constants for the active, done
 * and failed states. It has a tab-separated text form that parse reads back.
 */
package com.ralvotec.onlinebackup;

import java.util.EventObject;

public class StatusEvent extends EventObject {

    public boolean flagged = false;
    public boolean isFlagged() {
        return this.flagged;
    }

    public static final int STATE_ACTIVE = 0x01;
    public static final int STATE_DONE   = 0x03;
    public static final int STATE_FAILED = 0x04;

    public StatusEvent (int state) {
        // When no value is given, -1 is stored.
        this(state, -1);
    }

    public StatusEvent (int state, long status) {
        super(Integer.toString(state));
        this.type = state;
        this.value = status;
    }

    public StatusEvent (int state, long status, boolean isStarted) {
        super(Integer.toString(state));
        this.type = state;
        this.value = status;
        this.flagged = isStarted;
    }

    private int type;
    private long value = 0;

    public long getValue () { return value; }
    public int getType () { return type; }

    @Override
    public String toString () {
        return Integer.toString(this.type)
                + "\t" + Long.toString(value) + "\t" + flagged;
    }

    /**
     * Needs at least three tab fields and ignores any extra ones; bad numbers give null.
     * Boolean.valueOf yields true only for "true" in any letter case, so "yes" parses as false.
     */
    public static StatusEvent parse (String line) {
        StatusEvent ret = null;
        String [] e = line.split("\t");
        if (e.length >= 3) {
            try {
                int state = Integer.parseInt(e[0]);
                long status = Long.parseLong(e[1]);
                boolean started = Boolean.valueOf(e[2]);
                ret = new StatusEvent(state, status, started);
            } catch (Exception e2) {
                ret = null;
            }
        }
        return ret;
    }

}
