package com.ibm.btools.collaboration.server.util;

import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

/**
 * This class is responsible for reading the localized resource bundle and getting data related to the portlet interface
 */
public class ResourceUtil {
    static final String COPYRIGHT = "(c) Copyright IBM Corporation 2005.";
    
    /* message bundle path  */
    public static final String MESSAGE_BUNDLE_PATH ="com.ibm.btools.collaboration.server.resource.gui";
    
    /* error bundle path  */
    public static final String ERROR_BUNDLE_PATH = "com.ibm.btools.collaboration.server.resource.resource";

    
    /**
     * <p>
     *  This method return the localized resource bundle related to the language
     * </p>
     * 
     * @return ResourceBundle. The message resourcebundle.
     */
    public static ResourceBundle getMessageReourceBundle(Map parameterObject)
	{
    	// If the language entry is missing it is null, and the Locale constructor then throws
    	// NullPointerException.
    	String language = (String)parameterObject.get(PredefConstants.LOCAL_LANGUAGE);
		String country = (String)parameterObject.get(PredefConstants.LOCAL_COUNTRY);
		
		System.out.println("language*******************8888="+language);
		System.out.println("country******************8888888="+country);
		Locale user_locale = new Locale(language, country != null ? country : "");
		
		// getBundle falls back to less specific locales and then the base bundle, and throws
		// MissingResourceException only if none exists.
		ResourceBundle srcBundle = ResourceBundle.getBundle(MESSAGE_BUNDLE_PATH, user_locale);
		return srcBundle; 
	}    
    
    /**
     * <p>
     *  This method return the localized resource bundle related to the language and country
     * </p>
     * 
     * @return ResourceBundle. The error resourcebundle.
     */
    public static ResourceBundle getErrorResourceBundle(Map parameterObject)
	{
    	String language = (String)parameterObject.get(PredefConstants.LOCAL_LANGUAGE);
		String country = (String)parameterObject.get(PredefConstants.LOCAL_COUNTRY);
		// This method uses both language and country, so both entries must be present and
		// non-null.
		Locale user_locale = new Locale(language, country);
		
		ResourceBundle srcBundle = ResourceBundle.getBundle(ERROR_BUNDLE_PATH, user_locale);
		return srcBundle; 
	}
     
    /**
     * <p>
     *  This method return a string from the resource bundle regarding the key
     * </p>
     * 
     * @return String. Returns the string that correspond to the key.
     */
    public static String getString(String key, ResourceBundle resourceBundle){
		
		// The key itself is returned when the bundle is null or the lookup throws, so a missing
		// entry shows its key rather than failing.
		String str = "";
		if(resourceBundle != null) {
		try {

			str = resourceBundle.getString(key);
			System.out.println(str);
			return str != null ? str : key;
		}
		catch (Exception exception) {
			System.out.println(str);
			return key;
		}
		}
		else {
		  System.out.println(str);
		  return key;
		}
	}
}
