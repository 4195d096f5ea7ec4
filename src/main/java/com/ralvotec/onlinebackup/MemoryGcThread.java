/*
 * Thread that requests garbage collection every 30 seconds in an endless loop and never returns
 * once started.
 */
package com.ralvotec.onlinebackup;

public class MemoryGcThread extends Thread implements Runnable {
    private static final String threadName = "";


    @Override
    public void run () {
        this.setName(MemoryGcThread.threadName);
        while(true) {
            System.gc();
            try { this.sleep(30000); }
            catch (Exception e) { e.printStackTrace(); }
        }
    }


}
