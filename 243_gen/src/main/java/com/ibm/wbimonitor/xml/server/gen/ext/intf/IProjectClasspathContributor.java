package com.ibm.wbimonitor.xml.server.gen.ext.intf;

/**
 * Extension point interface to contribute classpath values.
 */


public interface IProjectClasspathContributor
{
	
    /**
	 * Copyright string for the contributor.
	 */
	public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2006."; //$NON-NLS-1$

    
    /**
     * Returns all values that do not require url processing (\ to /, and space to %20).
     * 
     */
    public String[] getUtilityJars();
    
    
    /**
     * Returns the array of classpath values.
     * 
     */
    public String[] getClasspathJars();
    
    
    /**
     * Returns the url header (such as 'file://')
     * 
     */
    public String getUrlHeader();
}
