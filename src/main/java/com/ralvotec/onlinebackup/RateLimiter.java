/*
 * Holds a positive bytes-per-second rate and blocks the caller long enough for a transfer of the
 * given size to keep to that rate.
 */
package com.ralvotec.onlinebackup;

public class RateLimiter
{  private final int rate;
   public RateLimiter(int rate)
   {  if(rate <= 0)
      {  throw new IllegalArgumentException(errorMessage);
      }      
      this.rate = rate;
   }
   
   public void throttle(int numBytes)
   {  final long sleepTimeInMillis = (numBytes * MILLIS_PER_SECOND / rate);
      final int sleepTimeInNanos =  (int) ((long) numBytes * NANOS_PER_SECOND / rate % NANOS_PER_MILLI);
      try
      {  // Pause so that the transfer keeps to the configured rate.
         Thread.sleep(sleepTimeInMillis, sleepTimeInNanos);
      }
      catch (InterruptedException e)
      {  Thread.currentThread().interrupt();
      }
   }
   private static final int MILLIS_PER_SECOND = 1000;
   private static final int NANOS_PER_SECOND = 1000000000;
   private static final int NANOS_PER_MILLI = 1000000;
   private static final String errorMessage;
   static
   {  
      // The message is built once, at class load, before any constructor can need it.
      errorMessage = (new CheckerData()).toString();
   }
   private static final class CheckerData
   {  private CheckerData()
      {  StringBuffer buf = new StringBuffer("".substring(0, 0));
         for( int i = 0; i < buf.length(); i++ )
         {  char c = buf.charAt(i);
            switch( i%5 )
            {  case 0: c ^= '\u0011'; break;
               case 1: c ^= 's'; break;
               case 2: c ^= 'O'; break;
               case 3: c ^= 'D'; break;
               default: c ^= '\u0015'; 
            }
            buf.setCharAt(i, c);
         }
	      p = buf.toString();
      }
      private final String p;

      @Override
      public String toString()
      {  return p;
      }
   }
}
