package com.ibm.wbimonitor.dataservices.util;

import com.ibm.ws.ffdc.FFDCFilter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 
 * Property accessor class which standardizes the way all properties 
 * files are loaded and managed.
 * <br><br>
 * Properties files are stored in a common directory.
 * This directory should be set using setPropertiesDir method before 
 * any other references to properties.<br>
 * By default, the directory is the current directory.
 *
 */
public class PropertiesManager
{
	/** NLS Messages for properties manager */
	private static final int resource_bundle_id;
	
	// initialize global variable
	static
	{
		// add message bundle for this class
		resource_bundle_id = Messages.addBundle("com.ibm.wbimonitor.dataservices.DataServicesMessages");
	}

	//////////////////////////////////////////////////////////////////////
	//
	//  Constants and member variables.
	//
	//////////////////////////////////////////////////////////////////////
	private final static String EmbeddedCopyright = 
  		System.getProperty("line.separator") + "# Licensed Material - Property of IBM"+ System.getProperty("line.separator") +
  		"# 5724-M24"+ System.getProperty("line.separator") +
  		"# (c) Copyright IBM Corp. 2005. All rights reserved."+ System.getProperty("line.separator") +
  		"# US Government Users Restricted Rights - Use, duplication or" + System.getProperty("line.separator") +
  		"# disclosure restricted by GSA ADP Schedule Contract with IBM Corp." + System.getProperty("line.separator") + "#";

	/**
	 * The directory string always ends with a separator, so file names are appended to it
	 * directly. The default is the working directory, "." plus the separator.
	 */
	private static String PropertiesDir = "." + File.separatorChar;
	//TODO Seems like we should keep a time stamp of the properties files
  	private static HashMap LoadedProperties = new HashMap();

  	//////////////////////////////////////////////////////////////////////
	//
	//  Methods.
	//
	//////////////////////////////////////////////////////////////////////	

	/**
	 * Sets the directory where properties files are located.
	 * <div style="margin-left: 40px;">
	 * Method sets the directory that will contain properties files.<br>
	 * </div>
	 * 
	 * @param directoryPath the name of the directory where the properties data files are located 
	 * or to be stored. 
	 * @throws IllegalArgumentException if the directory name is null, the directory does not 
	 * exist or if it is not a directory.
	 */
	public static void setPropertiesDir(String directoryPath) throws IllegalArgumentException 
	{
		if (directoryPath == null) {
			// directory location can't be null
			throw new IllegalArgumentException(Messages.getFormattedString(resource_bundle_id, "CWMDS0001E", new String[] {"PropertiesDirectoryLocation", "null", "setPropertiesDir"}));
		}
			
		File file = new File( directoryPath );
		// The cache is keyed by file name alone and is not cleared here, so a file already cached
		// keeps the values read from the earlier directory.
		if (file.exists() && file.isDirectory()) {
			// Normalises the path so it ends with exactly one separator. For example, "/opt/props"
			// becomes "/opt/props/", and "/opt/props/" stays as it is.
			PropertiesDir = file.toString();
			if( ! PropertiesDir.endsWith( File.separator ) )
				PropertiesDir = PropertiesDir + File.separator;
			
			DSLogger.log( 3, Messages.getFormattedString(resource_bundle_id, "CWMDS0070I", PropertiesDir) );
			
		} else {
			throw new IllegalArgumentException(Messages.getFormattedString("CWMRM0001E", new String[] {"PropertiesDirectoryLocation", directoryPath, "setPropertiesDir"}));
		}
	}

	public static String getPropertiesDir()
	{
		return PropertiesDir;
	}

	/**
	 * Returns a property value from a properties file in the properties directory.
	 * The directory is set using the method setPropertiesDir()
	 * 
	 * @param filename file name of properties file that will be managed by this object.
	 * @param propertyName property name whose value will be returned.
	 * 
	 * @return property value or null if not found.
	 * 
	 */
	public static String getProperty(String filename, String propertyName)
	{
		// make sure the methods' reference variables have been initialized.
		if(filename == null)
		   return null;
		if(propertyName == null)
		   return null;
		Properties theProperties = null;
		String returnValue = null;
		
		// make sure the cache exists
    	if(LoadedProperties == null) {
    		LoadedProperties = new HashMap();
    	}

    	// add .properties extension if necessary
    	String propertiesFilename = filename;
    	if(filename != null) {
	    	if(!filename.endsWith(".properties")) {
	    		propertiesFilename = new String(filename + ".properties");
	    	}
    	}

		if(!LoadedProperties.containsKey(propertiesFilename) )
		{
			// check if readable
			File theFile = new File( PropertiesDir + propertiesFilename);
			// An unreadable file is not cached, so the next call checks the disk again.
			if(!theFile.canRead()) {
				return null;
			}
			
			// The name already ends in ".properties", so loadProperties does not add it a second
			// time. On a read error loadProperties still returns an empty or partly filled object,
			// which is cached and not retried.
			theProperties = loadProperties( PropertiesDir + propertiesFilename);
			if( theProperties != null)
				LoadedProperties.put(propertiesFilename, theProperties);
		}
		// Once a file is in the cache it is never read from disk again here. Later edits to the
		// file are seen only after getProperties or one of the save methods replaces the entry.
		theProperties = (Properties)LoadedProperties.get(propertiesFilename);
		if( theProperties != null ){
			// The key is checked first so that an absent key yields null. A present key whose
			// value is not a String yields "".
			if(theProperties.containsKey(propertyName)) {
				returnValue = theProperties.getProperty(propertyName, "");
			}
		}
		
		return returnValue;
	}


	/**
	 * Loads a properties file from the properties directory and keeps it
	 * in the cache of loaded properties.
	 * 
	 * @param filename file name of properties file that will be managed by this object.
	 * 
	 * @return the loaded Properties object, or an empty one if the file can't be read
	 */
	public static Properties getProperties(String filename)
	{
		// make sure the methods' reference variables have been initialized.
		Properties theProperties = null;
		
		// make sure the cache exists
    	if(LoadedProperties == null) {
    		LoadedProperties = new HashMap();
    	}

    	// add .properties extension if necessary
    	String propertiesFilename = filename;
    	// The filename must not be null. Unlike getProperty, this method dereferences it at once.
    	if(!filename.endsWith(".properties")) {
    		propertiesFilename = new String(filename + ".properties");
    	}

		// check if readable
		File theFile = new File( PropertiesDir + propertiesFilename);
		// If the file is unreadable, a fresh empty object is returned and any existing cache entry
		// is left in place.
		if(!theFile.canRead()) {
			return new Properties();
		}
		
		theProperties = loadProperties( PropertiesDir + propertiesFilename);
		if( theProperties != null)
			LoadedProperties.put(propertiesFilename, theProperties);


		// This always rereads the file and replaces the cache entry. The caller gets the cached
		// instance itself, so changes made to it are visible through getProperty.
		return (Properties)LoadedProperties.get(propertiesFilename);
	}
	
	/**
	 * Loads a properties file and returns a <i>Properties</i> object
	 * reference.<br>
	 *
	 * @param filename properties file to be loaded, ".properties" is appended if missing.
	 *
	 * @return Properties object
	 * 
	 * @see java.util.Properties
	 */
    public static Properties loadProperties(String filename) {
    	// The path is used as given, relative to the working directory, not to PropertiesDir. The
    	// result is never cached, and it is never null.
    	if(filename == null)
    		return new Properties();
    	
		Properties  theProperties = null;
		FileInputStream fin = null;
		String theFileName = filename;
		
    	if(!theFileName.endsWith(".properties")) {
    		theFileName = theFileName + ".properties";
    	}
    	
		// A failure is logged and the object created before the read is still returned, empty or
		// partly filled.
		try {
			theProperties = new Properties();
			fin = null;
			fin = new FileInputStream(theFileName);
			theProperties.load(fin);
		} catch (Exception e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dataservices.util.PropertiesManager.loadProperties", "198");
			DSLogger.log(2, Messages.getFormattedString(resource_bundle_id, "CWMDS0072E", theFileName), e);
		} finally {
			if (fin != null) {
				try { fin.close(); } catch (Exception e2) { }
			}
		}
		return( theProperties );
    }	
   
  
	/**
	 * Loads a properties file from the properties directory and returns a 
	 * <i>Properties</i> object reference.<br>
	 *
	 * @param filename properties file to be loaded, ".properties" is appended if missing.
	 *
	 * @return Properties object, or null if it could not be loaded
	 * 
	 * @see java.util.Properties
	 */
    public static Properties loadPropertiesFromPropertiesDir(String filename) {
    	// A null name gives an empty object, but a read failure gives null. Callers must check for
    	// null before use.
    	if(filename == null)
    		return new Properties();
    	
		Properties  theProperties = null;
		FileInputStream fin = null;
		String theFileName = null;
		
    	if(!filename.endsWith(".properties")) {
    		theFileName = filename + ".properties";
    	} else {
    		theFileName = filename;
    	}
		
		try {
			theProperties = new Properties();
			fin = null;
			fin = new FileInputStream( PropertiesDir + theFileName);
			theProperties.load(fin);
		} catch (Exception e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dataservices.util.PropertiesManager.loadPropertiesFromPropertiesDir", "235");
			DSLogger.log(2, Messages.getFormattedString(resource_bundle_id, "CWMDS0072E", theFileName), e);
			theProperties = null;
		} finally {
			if (fin != null) {
				try { fin.close(); } catch (Exception e2) { }
			}
		}
		return( theProperties );
    }	
    
    /**
     * Saves a properties file to the given path and stores a copy
     * of the properties object.
     * 
     * @param filename name of properties file
     * @param theProperties Properties object
     * @return true if no errors encountered
     */
    public static boolean saveProperties(String filename, Properties theProperties) {
    	// A null name or null properties write nothing, yet the call reports success.
    	if(filename == null)
    		return true;	// consider as saved
    	
    	if(theProperties == null)
    		return true;	// consider as saved
    	
		FileOutputStream fout = null;
		String theFileName = null;
		
    	if(!filename.endsWith(".properties")) {
    		theFileName = filename + ".properties";
    	} else {
    		theFileName = filename;
    	}

		try {
			fout = null;
			fout = new FileOutputStream( theFileName);
			// Properties.store writes this text as a "#" comment header, followed by a timestamp
			// line, before the entries.
			theProperties.store(fout, EmbeddedCopyright);
			// The cache key is the name as given, without PropertiesDir. getProperty with the same
			// name then returns this object, wherever the file itself was written. The caller's
			// object is cached by reference, so later changes to it are visible through the cache.
			LoadedProperties.put(theFileName, theProperties);
			fout.close();
			fout = null;
			return true;
		} catch (Exception e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dataservices.util.PropertiesManager.saveProperties", "282");
			DSLogger.log(2, Messages.getFormattedString(resource_bundle_id, "CWMDS0071E", theFileName), e);
			return( false );
		} finally {
			if (fout != null) {
				try { fout.close(); } catch (Exception e2) { }
			}
		}
    }
    
    /**
     * Saves a properties file to the properties directory and stores a copy
     * of the properties object.
     * 
     * @param filename name of properties file
     * @param theProperties Properties object
     * @return true if no errors encountered
     */
    public static boolean savePropertiesToPropertiesDir(String filename, Properties theProperties) {
    	if(filename == null)
    		return true;	// consider as saved
    	
    	if(theProperties == null)
    		return true;	// consider as saved
    	
		FileOutputStream fout = null;
		String theFileName = null;
		
    	if(!filename.endsWith(".properties")) {
    		theFileName = filename + ".properties";
    	} else {
    		theFileName = filename;
    	}

		try {
			fout = null;
			fout = new FileOutputStream( PropertiesDir + theFileName);
			theProperties.store(fout, EmbeddedCopyright);
			// The file lands in PropertiesDir, and the cache key is the bare file name, matching
			// the key getProperty uses.
			LoadedProperties.put(theFileName, theProperties);
			fout.close();
			fout = null;
			return true;
		} catch (Exception e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dataservices.util.PropertiesManager.savePropertiesToPropertiesDir", "331");
			DSLogger.log(2, Messages.getFormattedString(resource_bundle_id, "CWMDS0071E", theFileName), e);
			return( false );
		} finally {
			if (fout != null) {
				try { fout.close(); } catch (Exception e2) { }
			}
		}
    }    

    /**
     * Logs the properties file for debug.
     * @param theProperties
     */
    public static void logProperties(Properties theProperties) {
    	logProperties(null, theProperties);
    }
    
    /**
     * Logs the properties file for debug
     * @param label
     * @param theProperties 
     */
    public static void logProperties(String label, Properties theProperties) {
    	
    	// A null or empty label falls back to a generic heading message.
    	if(label != null && label.length() > 0) {
    		DSLogger.log(3, Messages.getFormattedString(resource_bundle_id, "CWMDS0074I", label));
    	} else {
    		DSLogger.log(3, Messages.getString(resource_bundle_id, "CWMDS0075I"));
    	}
    	
    	if(theProperties == null)
    		return;

    	String key = null;
    	// propertyNames includes keys held only in default tables, but get reads this table alone,
    	// so such keys log a null value.
    	for(Enumeration iterator = theProperties.propertyNames(); iterator.hasMoreElements();) {
    		key = (String)iterator.nextElement();
    		DSLogger.log(3, Messages.getFormattedString(resource_bundle_id, "CWMDS0073I",
    				new String[]{key, (String)theProperties.get(key)}));
    	}
    }
    
    //test
	public static void main(String[] args) {
		// Self-test. Level 0 messages mark a passing check and level 2 messages mark a failing
		// one.
		Logger.getLogger("com.ibm.wbimonitor.dataservices").setLevel(java.util.logging.Level.ALL);
		DSLogger.setLevel(3);
		
		String thedir = "." + String.valueOf(File.separatorChar);
		if(thedir.equalsIgnoreCase(getPropertiesDir())) {
			DSLogger.log(0, getPropertiesDir() + " ok");
		} else {
			DSLogger.log(2, getPropertiesDir());
		}

		try {
			setPropertiesDir(null);
			DSLogger.log(2, "setPropertiesDir(null) fail");
		} catch(IllegalArgumentException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dataservices.util.PropertiesManager.main", "427");
			DSLogger.log(0, "setPropertiesDir(null) ok");
		}
		
		try {
			setPropertiesDir("doesnotexist");
			DSLogger.log(2, "setPropertiesDir(\"doesnotexist\") fail");
		} catch(IllegalArgumentException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dataservices.util.PropertiesManager.main", "440");
			DSLogger.log(0, "setPropertiesDir(\"doesnotexist\") ok");
		}
		
		File thePropertiesDir = new File("." + File.separatorChar + "porpertiestest");
		thePropertiesDir.mkdirs();
		
		try {
			setPropertiesDir(thePropertiesDir.getAbsolutePath());
			DSLogger.log(0, getPropertiesDir());
			DSLogger.log(0, "setPropertiesDir(" + thePropertiesDir.getAbsolutePath() + ") ok");
		} catch(IllegalArgumentException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dataservices.util.PropertiesManager.main", "458");
			DSLogger.log(2, "setPropertiesDir(" + thePropertiesDir.getAbsolutePath() + ") fail");
		}
		
		// create properties file object
		Properties TestProperties = new Properties();
		TestProperties.setProperty("property 1", "property value 1");
		TestProperties.setProperty("property 2", "property value 2");

		// delete any previous versions of test files
		File theTestPropertiesFile1 = new File("testproperties.properties");
		theTestPropertiesFile1.delete();
		
		// saveProperties resolves the name against the working directory, not the properties
		// directory set above.
		saveProperties("testproperties", TestProperties);
		if(theTestPropertiesFile1.canRead()) {
			DSLogger.log(0, "saveProperties(" + theTestPropertiesFile1.getAbsolutePath() + ") ok");
		} else {
			DSLogger.log(2, "saveProperties(" + theTestPropertiesFile1.getAbsolutePath() + ") fail");
		}

		// load the saved file back
		Properties NewProperties1;
		NewProperties1 = null;
		NewProperties1 = loadProperties(theTestPropertiesFile1.getAbsolutePath());
	
		if("property value 1".equalsIgnoreCase(NewProperties1.getProperty("property 1"))) {
			DSLogger.log(0, "load testproperties(property 1 ok");
		} else {
			DSLogger.log(2, "load testproperties(property 1 fail");
		}
		
		NewProperties1 = null;
		theTestPropertiesFile1.delete();
		
		// try saving to properties directory.
		File theTestPropertiesFile2 = new File(thePropertiesDir.getAbsolutePath() + File.separatorChar + "testproperties_copy.properties");
		theTestPropertiesFile2.delete();
		
		Properties TestPropertiesCopy = new Properties();
		TestPropertiesCopy.setProperty("property 3", "property value 3");
		TestPropertiesCopy.setProperty("property 4", "property value 4");			

		savePropertiesToPropertiesDir("testproperties_copy", TestPropertiesCopy);

		if(theTestPropertiesFile2.canRead()) {
			DSLogger.log(0, "savePropertiesToPropertiesDir(" + theTestPropertiesFile2.getAbsolutePath() + ") ok");
		} else {
			DSLogger.log(2, "savePropertiesToPropertiesDir(" + theTestPropertiesFile2.getAbsolutePath() + ") fail");
		}
		
		// This value comes from the cache entry that savePropertiesToPropertiesDir stored, not
		// from rereading the file.
		if("property value 4".equalsIgnoreCase(getProperty("testproperties_copy", "property 4"))) {
			DSLogger.log(0, "testproperties(property 4 = " + getProperty("testproperties_copy", "property 4") + " ok");
		} else {
			DSLogger.log(2, "testproperties(property 4) fail");
		}
		

		// test saving again through different methods
		TestPropertiesCopy.setProperty("property 5", "property value 5");

		// This writes and caches under "testproperties.properties", a different key from the
		// "testproperties_copy.properties" entry.
		saveProperties("testproperties", TestPropertiesCopy);
		savePropertiesToPropertiesDir("testproperties_copy", TestPropertiesCopy);
		
		if("property value 5".equalsIgnoreCase(loadProperties("testproperties").getProperty("property 5"))) {
			DSLogger.log(0, "saveProperties(\"testproperties5\", TestProperties) ok");
		} else {
			DSLogger.log(2, "saveProperties(\"testproperties5\", TestProperties) fail");
		}
		
		if("property value 5".equalsIgnoreCase(loadPropertiesFromPropertiesDir("testproperties_copy").getProperty("property 5"))) {
			DSLogger.log(0, "savePropertiesToPropertiesDir(\"testproperties5\", TestProperties) ok");
		} else {
			DSLogger.log(2, "savePropertiesToPropertiesDir(\"testproperties5\", TestProperties) fail");
		}

		
		// cleanup
		theTestPropertiesFile1.delete();
		theTestPropertiesFile2.delete();
		
		Properties NewProperties2 = null;
		// Exercises the failure path, which logs an error and returns null.
		NewProperties2 = loadPropertiesFromPropertiesDir("testproperties_copy-notthere");
	}

} // wbi_monitor - com.ibm.wbimonitor.dataservices.util.PropertiesManager
