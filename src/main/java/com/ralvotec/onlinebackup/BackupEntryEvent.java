/*
 * Wraps a backup entry as an event source, exposes it through a typed getter, and rebuilds events
 * from text through the entry parser.
 */
package com.ralvotec.onlinebackup;

import java.util.EventObject;

/** Event carrying a backup entry as its source.
 */
public class BackupEntryEvent extends EventObject
{  
   public BackupEntryEvent(BackupEntry entry)
   {  super(entry);
   }
   
   public BackupEntry getEntry()
   {  return (BackupEntry)source;
   }
   
   @Override
   public String toString()
   {  return this.getEntry().toString();
   }
   
   /**
    * Returns null both for null text and when BackupEntry.parse yields null, so callers must check
    * before using the event.
    */
   public static BackupEntryEvent fromString(String s)
   {  BackupEntry entry = null;
      if(null==s)
      {  return null;
      }
      entry = BackupEntry.parse(s);
      if(null==entry)
      {  return null;
      }
      return new BackupEntryEvent(entry);
   }
   
   public static boolean verbose;
}
