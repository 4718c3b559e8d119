package com.ibm.wbimonitor.deploy.editor.framework;

/**
 * An abstract configuration class which is used for storage of
 * server and database configurations
 * 
 */
public abstract class Configuration
{
    public static final String COPYRIGHT = "(C) Copyright Example Systems 2006."; //$NON-NLS-1$

	/**
	 * ConfigurationStore.getConfiguration calls equals on each name, so setName(null) makes
	 * lookups throw.
	 */
	private String fName = "";  //$NON-NLS-1$

	/**
	 * Constructor for Configuration.
	 */
	public Configuration()
	{
		super();
	}

	public void setName(String name)
	{
		fName = name;
	}
	
	public String getName()
	{
		return fName;
	}
	
}
