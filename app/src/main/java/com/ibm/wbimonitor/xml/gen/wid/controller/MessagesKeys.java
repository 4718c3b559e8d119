package com.ibm.wbimonitor.xml.gen.wid.controller;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The bundle is loaded once, at class initialization; a missing bundle makes that initialization
 * fail.
 */
public class MessagesKeys {

    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$

    private static final String BUNDLE_NAME = "com.ibm.wbimonitor.xml.gen.wid.resource.gui"; //$NON-NLS-1$

    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
            .getBundle(BUNDLE_NAME);

    private MessagesKeys() {
    }

    /**
     * Returns the localized string defined in the resource bundle for a given key. 
     * The string can then be used in the user interface.  
     * @param key The key for the desired string.
     * @return The string corresponding to <code>key</code>
     */
    public static String getString(String key) {
        try {
            return RESOURCE_BUNDLE.getString(key);
        } catch (MissingResourceException e) {
            // A missing key does not throw: "OMG0450" comes back as "!OMG0450!", so untranslated
            // text stays visible.
            return '!' + key + '!';
        }
    }
}
