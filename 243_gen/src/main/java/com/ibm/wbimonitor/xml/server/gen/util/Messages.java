/*
 * Looks up display strings in a resource bundle loaded once when the class initializes, so every
 * call shares that one bundle.
 */
package com.ibm.wbimonitor.xml.server.gen.util;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$

	private static final String BUNDLE_NAME = "com.ibm.wbimonitor.xml.server.gen.util.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle(BUNDLE_NAME);

	private Messages() {
          //do nothing
	}

	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A missing key comes back marked rather than throwing, e.g. "title" becomes
			// "!title!".
			return '!' + key + '!';
		}
	}
}
