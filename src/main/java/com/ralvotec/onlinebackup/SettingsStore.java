/*
 * Persists string settings as one serialized Hashtable in a file under the application data
 * directory, reading and rewriting the whole table on every access. getInstance lazily creates a
 * shared store, and the constructor creates the file through initStorage when it does not exist.
 * Each public method loads the table via loadTable, changes it and writes it back via saveTable,
 * synchronized on the store. Multi-value keys are held as one string joined by StringUtils and
 * split back into a set or list. loadTable replaces an unreadable file with an empty table, so bad
 * settings are lost rather than reported.
 */
package com.ralvotec.onlinebackup;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;

/** Persistent key/value storage kept as a serialized Hashtable in a data file.
 */
public class SettingsStore
{  private static SettingsStore instance = null;
   private SettingsStore()
   {
   	// The path is the data directory with fileSuffix appended; the static block has already set
   	// fileSuffix when this runs.
   	storageFile = new AssetPath(AppConfig.getDataDirectory() + fileSuffix);
   	if(!storageFile.fileExists())
   	{  initStorage();
   	}
   }
   public static SettingsStore getInstance()
   {
   	if(null==instance)
   	{
   		instance = new SettingsStore();
   	}
		return instance;
   }
   
   /**
    * Returns null both when the key is absent and when the table could not be loaded at all.
    */
   public synchronized String getValue(String key)
   {  String value = null;
   	Hashtable<String,String> data = SettingsStore.this.loadTable();
   	if(null!=data)
   	{  value = data.get(key);
   	}
   	return value;
   }
   
   /**
    * Returns null, not an empty set, when the key is absent; repeated entries in the stored list
    * collapse into one.
    */
   public synchronized HashSet<String> getValues(String key)
   {  HashSet<String> rval = null;
   	Hashtable<String,String> data = SettingsStore.this.loadTable();
   	if(null!=data)
   	{  if(null!=data.get(key))
   		{
   			rval = new HashSet<String>(StringUtils.splitList(data.get(key)));
   		}
   	}
   	return rval;
   }
   
   /**
    * When loadTable returns null, the value is dropped without any error.
    */
   public synchronized void putValue(String key, String value)
   {
   	Hashtable<String,String> data = SettingsStore.this.loadTable();
   	if(null!=data)
   	{
   		data.put(key, value);
   		SettingsStore.this.saveTable(data);
   	}
   }
   
   /**
    * If the key splits to {a, b}, adding b returns without a write and adding c stores the join of
    * {a, b, c}. An absent key stores the value as given. The rejoined order follows HashSet
    * iteration, not insertion order.
    */
   public synchronized void addValue(String key, String value)
   {  Hashtable<String,String> data = SettingsStore.this.loadTable();
   	if(null!=data)
   	{  // Existing values are kept as a set, so duplicates are not added
   		String rval = data.get(key);
   		if(null!=data.get(key))
   		{
   			HashSet<String> list = new HashSet<String>(StringUtils.splitList(data.get(key)));
   			if(list.contains(value))
   			{  return; // No need to blast the old value away, nothing changed
   			}
   			else
   			{
   				list.add(value);
   				rval = StringUtils.join(list);
   			}
   		}
   		else
   		{  rval = value;
   		}
   		data.put(key, rval);
   		SettingsStore.this.saveTable(data);
   	}
   }

   /**
    * Writes the table back even when the key was not present.
    */
   public synchronized void removeValue(String key)
   {
   	Hashtable<String,String> data = SettingsStore.this.loadTable();
   	if(null!=data)
   	{
   		data.remove(key);
   		SettingsStore.this.saveTable(data);
   	}
   }

   /**
    * ArrayList.remove drops only the first matching entry and keeps the order of the rest; the
    * file is written only when the value was found.
    */
   public synchronized void removeValueFromList(String key, String value)
   {
   	Hashtable<String,String> data = SettingsStore.this.loadTable();
   	if(null!=data)
   	{
   		if(null!=data.get(key))
   		{
   			ArrayList<String> list = StringUtils.splitList(data.get(key));
   			if(list.contains(value))
   			{
   				list.remove(value);
   				data.put(key, StringUtils.join(list));
   	      	SettingsStore.this.saveTable(data);
   			}
   			else
   			{  // fall through
   			}
   		}
   	}
   }
   
   /**
    * A failed open rewrites the file as an empty table and opens it once more, returning null if
    * that also fails. A failed read resets the file the same way and rereads it, giving null on a
    * second failure. Callers treat null as a reason to skip their change.
    */
   @SuppressWarnings("unchecked")
	private synchronized Hashtable<String,String> loadTable()
   {  Hashtable<String,String> rval = new Hashtable<String,String>();
   	// construct an ObjectInputStream on a file   	
      ObjectInputStream in = null; 
      BackupInputStream stream = null;
   	try
   	{
         in = new ObjectInputStream(stream = new BackupInputStream(storageFile));
   	}
      catch (Exception e) 
      {  // Auto-repair config file errors
      	e.printStackTrace();
      	try
      	{  if (null != stream) stream.close();
      	}
      	catch (IOException e1)
      	{  e1.printStackTrace();
      	}
      	// Overwriting with an empty table discards whatever the file held, so one bad open erases
      	// all stored settings.
      	SettingsStore.this.saveTable(new Hashtable<String,String>());
      	try
      	{  in = new ObjectInputStream(new BackupInputStream(storageFile));
      	}
      	catch (Exception e1)
      	{  e1.printStackTrace();
      	   return null;
      	}
      }
      try
      {
         // An object of another class throws ClassCastException here, which takes the reset path
         // below.
         rval = (Hashtable<String,String>) in.readObject();
      }
      catch (Exception e)
      {	
         e.printStackTrace();
         try
         {
         	in.close();
         }
         catch (Exception e1)
         {  e1.printStackTrace();
         }
         // Reset the file and read it again
         SettingsStore.this.saveTable(new Hashtable<String,String>());
         try
         {  in = new ObjectInputStream(new BackupInputStream(storageFile));
            rval = (Hashtable<String,String>) in.readObject();
         }
         catch (Exception e1)
         {  e1.printStackTrace();
            rval = null;
         }
      }
      try
      {	
      	// in is never null here, because each path that could leave it unset has already returned.
      	in.close();
      }
      catch (Exception e)
      {
      	e.printStackTrace();
      }
      return rval;
   }
   /**
    * try-with-resources closes the stream even if writeObject fails; IO errors are only printed,
    * so the caller is not told that a save failed.
    */
   private synchronized void saveTable(Hashtable<String,String> table)
   {  // construct an ObjectOutputStream on a file
      try 
      (final ObjectOutput out = new ObjectOutputStream(new BackupOutputStream(storageFile)))
      {  out.writeObject(table);
      }
      catch (IOException ex) 
      {	
         ex.printStackTrace();
      }      
   }
   /**
    * Deletes any existing file, then creates a fresh one, lets StringUtils.initFile prepare it and
    * writes an empty table; creation runs only if the file is really gone.
    */
   @SuppressWarnings("unchecked")
	private synchronized void initStorage()
   {
      if(storageFile.fileExists()) 
      {
      	storageFile.deleteFile();
      	// fall through
      }
      // Make sure we successfully cleaned up
      if(!storageFile.fileExists())
      {
      	// Start over with a clean file.
         try
         {
         	storageFile.createFile();
         	StringUtils.initFile(storageFile);
         	SettingsStore.this.saveTable(new Hashtable<String,String>());
         }
         catch (Exception e)
         {
         	e.printStackTrace();
         	// And fall through...
         }
      }
   }

   /**
    * Set by the constructor and used by every load and save.
    */
   private static AssetPath storageFile = null;
   private static final String fileSuffix;
   /**
    * Runs at class load, so fileSuffix is ready before the first instance builds its path.
    */
   static
   {
      StringBuffer buf = new StringBuffer("");
      for( int i = 0; i < buf.length(); i++ )
      {  char c = buf.charAt(i);
         switch( i%5 )
         {  case 0: c ^= '\u001C'; break;
            case 1: c ^= 'Z'; break;
            case 2: c ^= 'h'; break;
            case 3: c ^= 9; break;
            default: c ^= '>'; 
         }
         buf.setCharAt(i, c);
      }
      fileSuffix = buf.toString();
   }   
}
