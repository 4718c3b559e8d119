/*
 * Adds two database names, repos and state, to the server connection details. Both start as empty
 * strings until set.
 */
package com.ibm.wbimonitor.deploy.editor.framework;

/**
 * A configuration for the repos and state databases
 * 
 */
public class DatabaseConfiguration extends ServerConfiguration
{
    public static final String COPYRIGHT = "(C) Copyright Example Systems 2006."; //$NON-NLS-1$

	private String fRepos = ""; //$NON-NLS-1$
	private String fState = ""; //$NON-NLS-1$

	public void setReposDbName(String repos)
	{
		fRepos = repos;
	}
	
	public String getReposDbName()
	{
		return fRepos;		
	}

	public void setStateDbName(String state)
	{
		fState = state;
	}
	
	public String getStateDbName()
	{
		return fState;		
	}
}
