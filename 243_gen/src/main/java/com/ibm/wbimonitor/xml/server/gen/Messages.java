/*
 * Looks up localized message strings by key from a resource bundle that is loaded once, when the
 * class is initialized.
 */
package com.ibm.wbimonitor.xml.server.gen;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Message utility for NLS processing.
 */
public class Messages {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";
	 private static final String BUNDLE_NAME = "com.ibm.wbimonitor.xml.server.gen.messages"; //$NON-NLS-1$

	 /**
	  * getBundle throws MissingResourceException during class initialization if the bundle cannot
	  * be found.
	  */
	 private static final ResourceBundle RESOURCE_BUNDLE =
	        ResourceBundle.getBundle(BUNDLE_NAME);

	 private Messages() {
	 }

	 public static String getString(String key) {
	     try {
	         return RESOURCE_BUNDLE.getString(key);
	     } catch (MissingResourceException e) {
	         // A missing key is returned wrapped in exclamation marks, so "abc" gives "!abc!".
	         return '!' + key + '!';
	     }
	 }

	
}
