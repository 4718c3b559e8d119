package com.ibm.wbimonitor.deploy.editor.framework;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A container for 0:n Configuration objects.
 * 
 * Externally, this class can be persisted as a string
 * 
 */
public class ConfigurationStore
{
    public static final String COPYRIGHT = "(C) Copyright Example Systems 2006."; //$NON-NLS-1$

	private List fConfigurations = new ArrayList();

	// marks which configuration is the default
	private int fDefaultIndex;

	public ConfigurationStore()
	{
		// empty
	}

	public boolean isEmpty()
	{
		return fConfigurations.isEmpty();
	}

	public void addConfiguration(Configuration configuration)
	{
		fConfigurations.add(configuration);
	}

	public void removeConfiguration(Configuration configuration)
	{
		int index = fConfigurations.indexOf(configuration);
		if (index >= 0)
		{
			fConfigurations.remove(index);
			if (index < fDefaultIndex)
				fDefaultIndex--;
			else if (index == fDefaultIndex)
				fDefaultIndex = 0;
		}
	}

	public boolean contains(Configuration configuration)
	{
		return fConfigurations.contains(configuration);
	}

	/**
	 * Returns the first configuration whose name equals serverName, or null if none does.
	 */
	public Configuration getConfiguration(String serverName)
	{
		Configuration result = null;
		Iterator i = fConfigurations.iterator();
		while (i.hasNext())
		{
			Configuration current = (Configuration) i.next();
			if (current.getName().equals(serverName))
			{
				result = current;
				break;
			}
		}

		return result;
	}

	/**
	 * fDefaultIndex starts at 0, so with no default set the first entry is returned.
	 * removeConfiguration keeps the index in step; removing the default resets it to 0.
	 */
	public Configuration getDefaultConfiguration()
	{
		if (!fConfigurations.isEmpty())
			return (Configuration) fConfigurations.get(fDefaultIndex);
		else
			return null;
	}

	/**
	 * Adds the configuration if it is absent, then records its position. indexOf uses equals, so
	 * the first equal entry becomes the default. Null is ignored.
	 */
	public void setDefaultConfiguration(Configuration configuration)
	{
		if (configuration != null)
		{
			if (!fConfigurations.contains(configuration))
				fConfigurations.add(configuration);

			fDefaultIndex = fConfigurations.indexOf(configuration);
		}
	}

	/**
	 * This is the live list, and changes made through it do not update the default index.
	 */
	public List getConfigurations()
	{
		return fConfigurations;
	}

	/**
	 * String form of the store; currently always empty.
	 */
	public String toString()
	{
		return ""; //$NON-NLS-1$
	}
	
	
	/**
	 * Creates a store from its string form; currently always returns an empty store.
	 */	
	public static ConfigurationStore fromString(String content)
	{
		if (content != null && !content.equals("")) //$NON-NLS-1$
		{
			return new ConfigurationStore();
		}
		else
			return new ConfigurationStore();
	}
	
	
}
