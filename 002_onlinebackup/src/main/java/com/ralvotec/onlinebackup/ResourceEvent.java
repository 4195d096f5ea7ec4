package com.ralvotec.onlinebackup;

import java.util.EventObject;

/**
 * Event whose source is a resource.
 */
public class ResourceEvent
extends EventObject
{
	/**
	 * Create new event.
	 */
	public ResourceEvent(BackupResource _source)
	{
		super(_source);
	}
	
	/**
	 * Get resource for this event.
	 */
	public BackupResource getResource()
	{
		return (BackupResource) source;
	}
	
	/**
	 * String form of the resource.
	 */
	@Override
	public String toString()
	{
		String s = getResource().toString();
		return s;
	}
	
	/**
	 * Parse resource back out of a String.
	 * 
	 * @param _path Serialized resource for which we want an event.
	 * @return Event for the resource, or null if the string is null or can't be parsed.
	 */
	public static ResourceEvent fromString(String _path)
	{
		ResourceEvent result = null;
		
		if (_path != null)
		{
			BackupResource path = BackupResource.fromString(_path);
			if (path != null)
			{
				result = new ResourceEvent(path);
			}
		}
		
		return result;
	}
	
}
