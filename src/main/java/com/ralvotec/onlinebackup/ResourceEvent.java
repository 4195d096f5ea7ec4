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
	public ResourceEvent(BackupResource resource)
	{
		super(resource);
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
		return getResource().toString();
	}
	
	/**
	 * Parse resource back out of a String.
	 * 
	 * @param serialized Serialized resource for which we want an event.
	 * @return Event for the resource, or null if the string is null or can't be parsed.
	 */
	public static ResourceEvent fromString(String serialized)
	{
		ResourceEvent result = null;
		
		if (serialized != null)
		{
			BackupResource resource = BackupResource.fromString(serialized);
			if (resource != null)
			{
				result = new ResourceEvent(resource);
			}
		}
		
		return result;
	}
	
}
