/*
 * Orders size strings made of a number and a unit marker by converting each to a byte count and
 * comparing the results. unitMultiplier picks a power of 1024 from the marker that appears, and
 * compare strips every marker, parses what is left with a DecimalFormat and scales it. The markers
 * and the format pattern in units are built once at class load by CheckerData from units_data.
 */
package com.ralvotec.onlinebackup;

import java.text.DecimalFormat;
import java.util.Comparator;

final class SizeComparator implements Comparator
{  private int unitMultiplier(String size)
   {
      int multiplier = 1;
      // K = 1024, M = 1048576 and G = 1073741824, which still fits in an int.
      final int K=1024, M=1024*K, G=1024*M;
      // indexOf > 0 needs the marker after at least one character, so a marker at the very start
      // leaves the multiplier at 1; units[1] is tested first, then units[2], then units[0].
      if (size.indexOf(units[1]) > 0)
      {
         multiplier = K;
      }
      else if (size.indexOf(units[2]) > 0)
      {
         multiplier = M;
      }
      else if (size.indexOf(units[0]) > 0)
      {
         multiplier = G;
      }
      return multiplier;
   }

   @Override
   public int compare(Object a, Object b)
   {
      double aNum = 0L;
      double bNum = 0L;
      final int aMult = unitMultiplier(a.toString());
      final int bMult = unitMultiplier(b.toString());
      final String aNumStr = a.toString().replace(units[1],"").
         replace(units[0],"").
         replace(units[2],"");
      final String bNumStr = b.toString().replace(units[1],"").
         replace(units[0],"").
         replace(units[2],"");
      // units[3] is the number pattern; a new formatter per call means no DecimalFormat, which is
      // not thread-safe, is shared between calls.
      final DecimalFormat formatter = new DecimalFormat(units[3]);

      try
      {
         // A value parsed as 1.5 that carries the units[1] marker becomes 1.5 * 1024 = 1536.
         aNum = formatter.parse(aNumStr).doubleValue()*aMult;
         bNum = formatter.parse(bNumStr).doubleValue()*bMult;
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }
      if(aNum < bNum)
      {
         return -1;
      }
      else if( aNum > bNum)
      {
         return 1;
      }
      return 0;
   }

   private static final String[] units_data =
   {  "",
         "",
         "",
         ""
   };
   /**
    * Must come after units_data, because static initializers run in textual order and CheckerData
    * reads units_data.
    */
   private static final String[] units = new String[]
      {  new SizeComparator.CheckerData(0).toString(),
            new SizeComparator.CheckerData(1).toString(),
            new SizeComparator.CheckerData(2).toString(),
            new SizeComparator.CheckerData(3).toString()
      };
   private static final class CheckerData
   {  private CheckerData(int i)
      {  StringBuffer buf = new StringBuffer((units_data[i]).substring(0, (units_data[i]).length()));
         for( int index = 0; index < buf.length(); index++ )
         {  char c = buf.charAt(index);
            switch( index%5 )
            {  case 0: c ^= 'M'; break;
               case 1: c ^= 'A'; break;
               case 2: c ^= '\n'; break;
               case 3: c ^= ')'; break;
               default: c ^= '\b'; 
            }
            buf.setCharAt(index, c);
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
