/*
 * Looks up user-facing message text in the gui resource bundle, using the OMG-coded constants as
 * keys. The bundle is loaded once, when the class initializes. When a key is absent, both lookups
 * return the key between exclamation marks instead of throwing, for example "!OMG0013E!".
 */
package com.ibm.wbimonitor.xml.gen.wid.resource;

import com.ibm.wbimonitor.xml.gen.wid.util.Constants;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class MessageKeys {

  public static final String COPYRIGHT = Constants.COPYRIGHT;
  

  public static final String ERROR_OPENING_BPEL_FILE = "OMG0001E";  //$NON-NLS-1$
  public static final String ERROR_OPENING_EAR_FILE = "OMG0002E";   //$NON-NLS-1$
  public static final String ERROR_OPENING_STREAM = "OMG0003E";     //$NON-NLS-1$
  public static final String ERROR_CREATING_PROJECT = "OMG0010E";     //$NON-NLS-1$
  public static final String ERROR_GENERATING_OM = "OMG0011E";     //$NON-NLS-1$
  public static final String WARNING_REMOVING_PROJECT = "OMG0012W";     //$NON-NLS-1$
  public static final String ERROR_OPENING_MON_FILE = "OMG0013E";     //$NON-NLS-1$

    private static final String BUNDLE_NAME = "com.ibm.wbimonitor.xml.gen.wid.resource.gui"; //$NON-NLS-1$

    /**
     * ResourceBundle.getBundle throws if the bundle cannot be found, which makes class
     * initialization fail before any lookup.
     */
    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

    /**
     * Only static lookups are offered, so no instances are made.
     */
    private MessageKeys() {
    }

    public static String getString(String key) {
        try {
            return RESOURCE_BUNDLE.getString(key);
        } catch (MissingResourceException e) {
            return '!' + key + '!';
        }
    }

    /**
     * Gets the formated message
     * @param key
     * @param arguments
     * @return The formated message for the parameter
     */
    public static String getString(String key, String[] arguments) {
        try {
            String result = RESOURCE_BUNDLE.getString(key);
            // MessageFormat fills the {0}, {1} placeholders from the arguments in order; a missing
            // key skips formatting.
            return MessageFormat.format(result, arguments);
        } catch (MissingResourceException e) {
            return '!' + key + '!';
        }
    }

}
