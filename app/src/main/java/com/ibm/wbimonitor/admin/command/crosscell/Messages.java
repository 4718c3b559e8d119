package com.ibm.wbimonitor.admin.command.crosscell;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Strings used by the cross-cell admin commands.
 */
public class Messages {

    public static final String RESOURCE_BUNDLE_NAME = "com.ibm.wbimonitor.admin.command.crosscell.nls.Messages"; //$NON-NLS-1$

    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);

    private Messages() {
    }

    /**
     * Returns the string keyed with the key, or the key if the bundle has none.
     */
    public static String getString(String key) {
        try {
            return RESOURCE_BUNDLE.getString(key);
        }
        catch (MissingResourceException e) {
            return key;
        }
    }

    /**
     * Returns the string keyed with the key, with the arguments replaced as in {@link MessageFormat}.
     */
    public static String getString(String key, Object... arguments) {
        try {
            return MessageFormat.format(RESOURCE_BUNDLE.getString(key), arguments);
        }
        catch (MissingResourceException e) {
            return key;
        }
    }
}
