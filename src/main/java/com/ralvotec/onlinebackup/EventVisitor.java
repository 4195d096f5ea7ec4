/*
 * Lets a component register sinks for tab, status, progress, completion, record, message and
 * string events; tab listeners are the only ones that can be removed again.
 */
package com.ralvotec.onlinebackup;

/** Single interface for receiving the different event types.
 */
public interface EventVisitor 
{  public void addTabListener(TabListener listener);
   public void addStatusListener(EventHandler sink);
   public void removeTabListener(TabListener listener);
   public void addProgressListener(ProgressListener sink);
   public void addCompletionListener(CompletionListener sink);
   public void addRecordListener(RecordListener sink);
   public void addMessageListener(MessageListener sink);
   public void addStringListener(StringListener sink);
}
