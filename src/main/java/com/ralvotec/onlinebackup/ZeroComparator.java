package com.ralvotec.onlinebackup;

import java.util.Comparator;

// Treats every pair of objects as equal.
final class ZeroComparator implements Comparator
{  public int compare(Object a, Object b)
   {  return 0;
   }
}
