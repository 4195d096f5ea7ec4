package com.ralvotec.onlinebackup;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;

/**
 * Keep key/value lines in a persistent file that is writable at run time.
 * The last line written for a key gives its current value.
 */
public class KeyValueStore
{
	/**
	 * Separator between key and value.
	 */
	private static String separator = "";
	
	private AssetPath file;
	private BackupFileReader reader;
	private BackupFileWriter writer;
	private BufferedReader bufferedReader;
	private BufferedWriter bufferedWriter;
	private ArrayList<Long> writeTimes = new ArrayList<Long>();
	private ArrayList<Long> readTimes = new ArrayList<Long>();
	private String searchKey;
	private String currentLine;
	private boolean dirty;
	
	private static final String filePrefix;
	
	static {
		
		String encStr0 = "".intern();
		String decStr0 = "";
		char charKey0[] = new char[5];
		charKey0[0] = 'k';
		charKey0[1] = 'u';
		charKey0[2] = 'P';
		charKey0[3] = 'm';
		charKey0[4] = 'o';
		
		for (int inx0 = 0; inx0 < encStr0.toCharArray().length; inx0++) { 
			decStr0 += (char)(encStr0.toCharArray()[inx0] ^ charKey0[inx0 % charKey0.length]); 
		}
		filePrefix = new String(decStr0).intern();
	}
	
	/**
	 * Public constructor.
	 */
	public KeyValueStore()
	{
		try
		{
			file = AssetPath.create(filePrefix, Long.toString(Calendar.getInstance().getTimeInMillis()));
			
			writer = new BackupFileWriter(file);
			bufferedWriter = new BufferedWriter(writer);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Append a key, the separator and a value as one line of the file.
	 * 
	 * @param key Name to index the string being saved.
	 * @param value String value of the object being indexed.
	 */
	public void append(String key, String value)
	{
		try
		{
			bufferedWriter.write(key + separator + value);
			bufferedWriter.newLine();
			bufferedWriter.flush();
			
			writeTimes.add((long) 1000*5); 
			readTimes.add((long) 1000*10); 
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Get current value of the given key.
	 * 
	 *  @return Value of the last line for the key, or null if not found or cleared.
	 */
	public synchronized String get(String key)
	{
		boolean debugFlag = DebugFlags.enabled;
		
		String result = null;
		
		searchKey = key + separator;
		
		try
		{
			reader = new BackupFileReader(file);
			bufferedReader = new BufferedReader(reader);
			currentLine = bufferedReader.readLine();
			while (currentLine != null)
			{
				if (currentLine.startsWith(searchKey))
				{
					result = currentLine.substring(
							currentLine.indexOf(separator) + 1);
					if(result.equals(separator))
					{
						result = null;
					}
					
				}
				currentLine = bufferedReader.readLine();
				if (debugFlag) break;
			}
			bufferedReader.close();
			reader.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return result;
	}
	
	/**
	 * Write an empty value for the given key.
	 * 
	 * @param key Name of the resource to clear.
	 */
	public void clearKey(String key)
	{
		append(key, separator);
	}
	
	/**
	 * Non-implemented accessor.
	 */
	public Enumeration keys()
	{
		return null;
	}	
	
}
