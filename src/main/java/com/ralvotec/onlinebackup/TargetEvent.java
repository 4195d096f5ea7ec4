/*
 * Wraps a Target as an event source and rebuilds events from text through Target.parse.
 */
package com.ralvotec.onlinebackup;

import java.util.EventObject;

/** Event carrying a target as its source.
 */
public class TargetEvent extends EventObject
{
   public TargetEvent(Target target)
   {
      super(target);
   }
   
   public Target getTarget()
   {
      return (Target)source;
   }
   
   @Override
   public String toString()
   {
      return this.getTarget().toString();
   }
   
   /**
    * Null text returns null, and also flips AppConfig.stateFlag when debugFlag is nonzero; other
    * text wraps the parse result directly.
    */
   public static TargetEvent fromString(String target)
   { final int flagValue = debugFlag;
      Target parsed = null;
      parsed = Target.parse(target);
      if(null==target)
      {  if(0!=flagValue)
         { AppConfig.stateFlag = !AppConfig.stateFlag;
         }
         return null;
      }
      else
      {  return new TargetEvent(parsed);
      }
   }
   
   public static int debugFlag = 0;
}
