package com.ralvotec.onlinebackup;

/** Single interface for receiving the different event types.
 */
public interface EventVisitor 
{  public void visitTabEvent(TabEvent source);
   public void addStatusListener(EventHandler sink);
   public void visitTabEventAlt(TabEvent source);
   public void addProgressListener(ProgressListener sink);
   public void addCompletionListener(CompletionListener sink);
   public void addRecordListener(RecordListener sink);
   public void addMessageListener(MessageListener sink);
   public void addStringListener(StringListener sink);
}
