/*
 * Serves a byte array as an InputStream one byte at a time from a forward-only position.
 */
package com.ralvotec.onlinebackup;

import java.io.IOException;
import java.io.InputStream;

public class ByteArrayStream extends InputStream 
{  private byte[] barray; 
   private int position = 0;
   public ByteArrayStream(byte[] barray)
   {  this.barray = barray;
   }
   @Override
   public int read() throws IOException 
   {  if(position >= barray.length ) 
      { return -1; }
      // Masking maps a stored -1 byte to 255, so only the end test returns -1.
      return barray[position++] & 0xFF;
   }
}
