package com.ibm.wbimonitor.ute.itc;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The bundle is loaded when the class initializes, so a missing bundle fails then rather than on
 * each lookup.
 */
public class ITCMessages
{
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$

    /**
     * Bundle name.
     */
    private static final String BUNDLE_NAME = "com.ibm.wbimonitor.ute.itc.messages"; //$NON-NLS-1$

    /**
     * Resource bundle.
     */
    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

    /**
     * Empty constructor to make this a non-instantiable class.
     */
    private ITCMessages()
    {
        // Empty constructor to make this a non-instantiable class.
    }

    /**
     * Lookup a message in the resource bundle.
     * If the message does not exist, the key enclosed in '!' is returned as a default.
     * 
     * @param key  The message key.
     * @return     The message.
     */
    public static String getString(String key)
    {
        try
        {
            return RESOURCE_BUNDLE.getString(key);
        }
        catch (MissingResourceException e)
        {
            // A missing key returns the key wrapped in '!', e.g. "title" gives "!title!", so
            // untranslated text is visible instead of throwing.
            return '!' + key + '!';
        }
    }

    /**
     * Lookup a message in the resource bundle and fill its {0}, {1}, ... with the arguments.
     */
    public static String getString(String key, Object... args)
    {
        return MessageFormat.format(getString(key), args);
    }
}
