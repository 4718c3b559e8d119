package com.ibm.wbimonitor.xml.server.gen;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Code Manager for Exception Messages
 *
 * 
 */
public class ExceptionMessages {

	
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";
	
	/**
	 * exceptions.properties filename
	 */
	public static final String BUNDLE_NAME = "com.ibm.wbimonitor.xml.server.gen.exceptions";
	
    /**
     * Loaded when the class initializes. If the bundle is missing, getBundle throws and the class
     * cannot be used.
     */
    private static final ResourceBundle BUNDLE_INSTANCE = ResourceBundle.getBundle(BUNDLE_NAME);
    
    /**
     * Keys into the exceptions bundle. The getMsg overloads look them up and format them with
     * MessageFormat.
     */
    public static final String ERROR_LOADING_CONTRIBUTOR="exception.0001";

    public static final String ERROR_DURING_GENERATION="exception.0002";

    public static final String ERROR_ADDING_UTILITY_JAR="exception.0003";
    
    public static final String ERROR_GENERATING_EJB_JAR="exception.0004";

    public static final String ERROR_GENERATING_EJB_BINDINGS="exception.0005";

    public static final String ERROR_GENERATING_LOGGER_PROPERTIES="exception.0006";
    
    public static final String ERROR_GENERATING_MON_RESOURCES="exception.0007";

    public static final String ERROR_GENERATING_FILE="exception.0008";
    
    /**
     * Returns value for the specified key from the message bundle
     * 
     * @param key
     * @return value
     */
    static public String getMsg(String key){
    	try{
    		return BUNDLE_INSTANCE.getString(key);
    	}catch(MissingResourceException MRE){
    		// A missing key yields the key between exclamation marks, e.g. "!exception.0001!",
    		// instead of an exception.
    		return '!' + key + '!';
    	}
    }
   
    /**
     * Returns value for the specified key from the message bundle
     * 
     * @param key
     * @return value
     */
    static public String getMsg(String key, Object arg){
    	return getMsg(key,new Object[] {arg});
    }
    
    /**
     * Returns value for the specified key from the message bundle
     * 
     * @param key
     * @return value
     */
    static public String getMsg(String key, Object arg1, Object arg2){
    	return getMsg(key,new Object[] {arg1, arg2});
    }
   
    /**
     * Returns value for the specified key from the message bundle
     * 
     * @param key
     * @return value
     */
    static public String getMsg(String key, Object[] args){
        String value = getMsg(key);
        // getMsg(String) never returns null, so the value is always formatted. For the keys above,
        // a missing-key placeholder has no arguments to fill.
        return (value != null) ? MessageFormat.format(value, args) : null;
        
    }
    
}
