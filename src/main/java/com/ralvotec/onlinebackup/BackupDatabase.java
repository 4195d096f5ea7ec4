package com.ralvotec.onlinebackup;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Interface to the database of backup records.
 */
public interface BackupDatabase
{
	/**
	 * Initialize the database and open the connection.
	 */
	public void open();
	
	/**
	 * Write a list of String objects to the database.
	 * 
	 * @param resources Names to save.
	 */
	public void saveNames(ArrayList<String> resources);
	
	/**
	 * Close a session with the database.
	 */
	public void close();
	
	/**
	 * Set up auto commit property.
	 */
	public void setAutoCommit(boolean state);
	
	/**
	 * Commit changes to disk.
	 */
	public void commit();
	
	/**
	 * Roll back changes.
	 */
	public void rollback();
	
	/**
	 * Set up your tables.
	 */
	public void createTables();
	
	/**
	 * Get the storage version of the data.
	 */
	public String getVersion();
	
	/**
	 * Add a record.
	 *
	 * @param name Path of the record.
	 * @param created Created time.
	 * @param modified Last-modified time.
	 */
	public void insertRecord(String name, long created, long modified);
	
	/**
	 * Load the list of records.
	 * 
	 * @throws SQLException
	 */
	public ArrayList<BackupItem> loadRecords()
	throws SQLException;
	
	/**
	 * Remove a record added previously to this database.
	 * 
	 * @param item BackupItem to find in database and remove.
	 * @throws SQLException
	 */
	public void deleteRecord(BackupItem item)
	throws SQLException;
	
	/**
	 * Set read-only mode.
	 * 
	 * @param active True sets read-only mode.
	 */
	public void setReadOnly(boolean active);
	
	/**
	 * Run maintenance tasks on the database.
	 */
	public void vacuum();	
	
}
