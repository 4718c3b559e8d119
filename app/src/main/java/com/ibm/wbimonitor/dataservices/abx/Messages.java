package com.ibm.wbimonitor.dataservices.abx;

import com.ibm.ws.ffdc.FFDCFilter;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This class is used to provide the localized messages for warnings and errors.
 */
public class Messages {

    /**
	 * The copyright statement
	 */
    private static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005.";
    /**
	 * The bundle name to store messages
	 */
    private static final String BUNDLE_NAME = "com.ibm.wbimonitor.dataservices.abx.messages";
    /**
	 * The resource bundle loaded from the bundle name
	 */
    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);
    
    /**
     * Only static access is intended; the bundle is loaded once when the class initializes.
     */
    private Messages() {
        // do not instantiate
    }
    
    /**
     * Returns messages for a given key
     * @param key the message key
     * @return the message to be returned, or the key wrapped in '!' if it is missing
     */
    public static String getString(String key) {
        // A missing key does not throw. It returns the key wrapped in '!', so "CWMSC4005" gives
        // "!CWMSC4005!", and callers always get a non-null message.
        try {
            return RESOURCE_BUNDLE.getString(key);
        } catch (MissingResourceException e) {
            FFDCFilter.processException(e,
                    "com.ibm.wbimonitor.dataservices.abx.Messages.getString",
                    "31");
            return '!' + key + '!';
        }
    }
}
