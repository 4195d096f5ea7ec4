package com.ralvotec.onlinebackup;

/** Single interface for receiving the different event types.
 */
public interface EventVisitor 
{  public void visitTabEvent(TabEvent source);
   public void visitStatusEvent(StatusEvent source);
   public void visitTabEventAlt(TabEvent source);
   public void visitTransferEvent(TransferEvent source);
   public void visitScheduleEvent(ScheduleEvent source);
   public void visitProgressEvent(ProgressEvent source);
   public void visitCompletion(CompletionListener sink);
   public void visitRecord(RecordListener sink);
   public void visitMessageEvent(MessageEvent source);
   public void visitSessionEvent(SessionEvent source);
   public void visitTargetEvent(TargetEvent source);
}
