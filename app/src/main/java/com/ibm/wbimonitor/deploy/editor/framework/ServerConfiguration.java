/*
 * Holds server connection details as strings: machine name, port, user name and password. Each
 * field starts as an empty string, so getters return "" until a setter is called. Setters store
 * any value unchanged, including null.
 */
package com.ibm.wbimonitor.deploy.editor.framework;

/**
 * A container for storing configuration information on a
 * server.
 * 
 */
public class ServerConfiguration extends Configuration
{
    public static final String COPYRIGHT = "(C) Copyright Example Systems 2006."; //$NON-NLS-1$

	private String fMachineName = ""; //$NON-NLS-1$	
	private String fPort = ""; //$NON-NLS-1$
	private String fUserName = ""; //$NON-NLS-1$	
	private String fPassword = ""; //$NON-NLS-1$		

	public void setMachineName(String name)
	{
		fMachineName = name;
	}
	
	public String getMachineName()
	{
		return fMachineName;		
	}

	/**
	 * The port is kept as text and is not checked to be numeric.
	 */
	public void setPort(String port)
	{
		fPort = port;
	}
	
	public String getPort()
	{
		return fPort;		
	}

	public void setUserName(String name)
	{
		fUserName = name;	
	}
	
	public String getUserName()
	{
		return fUserName;		
	}

	public void setPassword(String password)
	{
		fPassword = password;		
	}
	
	public String getPassword()
	{
		return fPassword;			
	}

}
