package com.ibm.wbimonitor.util;

import java.io.File;

/**
 * This file has routines to assist in getting files and paths
 */
public class ClasspathUtil {

    public static final String COPYRIGHT = "Licensed Material - Property of Example Corp. 5724-M24 (c) Copyright Example Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	static { //Determine what prefix to use
		String osName = System.getProperty("os.name");
		if (osName.startsWith("Win") || osName.startsWith("Microsoft")) //This is win32
			PREFIX = "file:/";
		else   //Any non-Windows system
			PREFIX = "file:";
	}
	
    /**
	 * Will parse out the class directory from the
	 * class.  This is used primarily for debugging
	 * to allow us to get stored files.  Since this
	 * routine does assume a convention in how the
	 * code is being built, it should not be used.
	 */
	public static File getClassDir( Class classObj, String fileSuffixName )
	{	
		// Get the root directory
		String fileName = getClassPath( classObj );
		fileName = StringUtil.replace( fileName, fileSuffixName, "" );
		File rootDir = null;
		if( fileName != null )
			rootDir = getDir( fileName, "Monitor Installation" );

		return rootDir;
	}

	/**
	 * Return the directory, for which the fileName was passed in. If fileName
	 * is invalid, an IllegalArgumentException will be thrown.
	 * 
	 * @param fileName
	 *            name of the directory
	 * @param componentName
	 *            component name
	 * 
	 * @return directory
	 */
	private static File getDir( String fileName, String componentName )
	{
		File rootDir = null;
		/*
		 * in the case of running within the application server environment, the
		 * path (fileName) that is passed in will be prefixed with "file:", and
		 * therefore, needs to be stripped.
		 */
		if( fileName.startsWith( "file:" ) )
			fileName = StringUtil.replace( fileName, "file:", "" );
		rootDir = new File( fileName );
		if( rootDir.exists() && rootDir.isDirectory() )
			return rootDir;
		else
			throw new IllegalArgumentException( "Invalid " + componentName
					+ " directory: " + fileName );
	}

	static private String PREFIX;
	
	/**
	 * Get the path associated with the class being examined.
	 */
	public static String getClassPath( Class classObj )
	{
		String className = classObj.getName();
		String classAsResource = className.substring( className.lastIndexOf( '.' ) + 1 ) + ".class";
		@SuppressWarnings("unused")
		java.net.URL classURL = classObj.getResource( classAsResource );
		String classURLString = classObj.getResource( classAsResource ).toString();
		int offset = 0;
		
		offset = classURLString.indexOf( PREFIX );
		offset = ( offset == -1 ) ? 0 : PREFIX.length() + offset;

		int end1 = classURLString.lastIndexOf( "!/com/" );
		if ( end1 == -1 )
			end1 = classURLString.lastIndexOf( "!/org/" );
		if ( end1 == -1 )
			end1 = classURLString.lastIndexOf( "!/javax/" );
		if ( end1 == -1 )
			end1 = classURLString.lastIndexOf( "/com/" ) + 1;
		if ( end1 == 0 )
			end1 = classURLString.lastIndexOf( "/javax/" ) + 1;
		if ( end1 == 0 )
			end1 = classURLString.lastIndexOf( "/org/" ) + 1;
	
		classURLString = classURLString.substring( offset, end1 );
		try {
			classURLString = java.net.URLDecoder.decode( StringUtil.replace( classURLString, "+", "%2B" ), "UTF-8" );
		} catch ( java.io.UnsupportedEncodingException e ) {
			// UTF-8 is always supported
		}
		return classURLString;
	}
}
